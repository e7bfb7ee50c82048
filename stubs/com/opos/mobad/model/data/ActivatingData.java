// Stand-in for the ad data model (an ad service, not rebuilt): how an ad's app is activated, a plain type.
package com.opos.mobad.model.data;

public class ActivatingData {
}
