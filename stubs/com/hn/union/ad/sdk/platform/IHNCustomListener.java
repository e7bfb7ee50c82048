// Stand-in for the ad/pay/login SDK (not rebuilt): the answer to a custom data request.
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String resultStr);

    void onFail(String resultStr);
}
