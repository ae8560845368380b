package com.ys.soul.model;

/**
 * Part of the Soul replacement (see com.ys.soul.Soul): the answer to a request.
 */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
