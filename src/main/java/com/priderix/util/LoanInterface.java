package com.priderix.util;

/**
 * Called on the screen by BaseActivity.getLoanDetails once the shared lists are filled.
 */
public interface LoanInterface {
    void loanInterface();
}
