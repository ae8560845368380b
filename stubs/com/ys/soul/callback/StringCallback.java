package com.ys.soul.callback;

import com.ys.soul.model.Response;

/**
 * Part of the Soul replacement (see com.ys.soul.Soul): receives a GET's body on the main thread.
 */
public interface StringCallback {
    void onSuccess(Response<String> response);
}
