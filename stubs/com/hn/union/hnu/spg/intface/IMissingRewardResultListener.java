// Stand-in for the ad/pay/login SDK (not rebuilt): the answer to the missing orders check.
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.PaymentResultInfo;

public interface IMissingRewardResultListener {
    void onSuccess(PaymentResultInfo paymentResultInfo);

    void onFailure(String errorMsg);
}
