// Stand-in for the Twitter kit: the value a successful login or API call delivers.
package com.twitter.sdk.android.core;

public class Result<T> {

    /**
     * Holds only the data, while the kit's Result also carries the HTTP response.
     */
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
