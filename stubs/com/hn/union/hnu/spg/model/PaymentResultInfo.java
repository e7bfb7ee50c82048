// Stand-in for the ad/pay/login SDK (not rebuilt): a paid order. The billing stand-in answers
// unpaid, so none is ever made.
package com.hn.union.hnu.spg.model;

public class PaymentResultInfo {
}
