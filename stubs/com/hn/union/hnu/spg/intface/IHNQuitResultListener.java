// Stand-in for the ad/pay/login SDK (not rebuilt): the answer to the quit question.
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
