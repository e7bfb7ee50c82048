// Stand-in for the ad data model (an ad service, not rebuilt): an ad's custom info, a plain type.
package com.opos.mobad.model.data;

public class CustomInfoData {
}
