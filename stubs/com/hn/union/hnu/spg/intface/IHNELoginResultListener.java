// Stand-in for the ad/pay/login SDK (not rebuilt): the answer to a login.
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.UserInfo;

public interface IHNELoginResultListener {
    void onSuccess(UserInfo userInfo);

    void onFailure(String errorMsg);
}
