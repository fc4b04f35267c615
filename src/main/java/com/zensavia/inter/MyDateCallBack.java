/*
 * Callback with one method that takes no arguments and returns nothing, for an implementer to
 * supply and have invoked.
 */
package com.zensavia.inter;

public interface MyDateCallBack {
    void dateCallBack();
}
