// Stand-in for the ad data model (an ad service, not rebuilt): one ad material, a plain type.
package com.opos.mobad.model.data;

public class MaterialData {
}
