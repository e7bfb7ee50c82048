// Stand-in for the ad data model (an ad service, not rebuilt): an ad's app privacy details, a plain type.
package com.opos.mobad.model.data;

public class AppPrivacyData {
}
