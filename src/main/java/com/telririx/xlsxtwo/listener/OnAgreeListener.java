/*
 * Callbacks given to AgreementView; the tests' CallLog records each by name.
 */
package com.telririx.xlsxtwo.listener;

public interface OnAgreeListener {
    void onSeeAgreement();

    void onSeePolicies();

    void onAgreeYes();

    void onAgreeNo();
}
