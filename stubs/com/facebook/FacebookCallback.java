// Stand-in for the Facebook SDK (login): the callback the app registers for login results.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
