/*
 * Gets the start-up image: the firstImg response first passes through ErrorTransform, then the
 * value stored under the key firstImg is taken from its data and returned as a String.
 */
package com.sw.clothingstore.model;

import com.sw.clothingstore.contract.IStartUpContact;
import com.sw.clothingstore.net.ErrorTransform;
import com.sw.clothingstore.net.RetrofitClient;

import io.reactivex.Observable;

public class StartUpModel implements IStartUpContact.IStartUpModel {

    @Override
    public Observable<String> getFirstImage() {
        return RetrofitClient.getInstance().getApi().firstImg()
                .compose(new ErrorTransform<>())
                .map(it -> it.getData().get("firstImg"));
    }
}
