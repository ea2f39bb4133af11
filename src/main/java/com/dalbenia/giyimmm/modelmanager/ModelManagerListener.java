/*
 * Callback pair: onSuccess hands over its result as a plain Object, while onError carries nothing.
 */
package com.dalbenia.giyimmm.modelmanager;

public interface ModelManagerListener {
    void onSuccess(Object object);
    void onError();
}
