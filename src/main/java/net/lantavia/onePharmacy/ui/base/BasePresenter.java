/*
 * Base for presenters. Each instance builds its own Retrofit client for DataRepository, which
 * parses JSON with Gson and returns RxJava 2 Observables, and getResponse runs such a request off
 * the main thread. The base URL is read when a presenter is constructed, so changing the property
 * affects only presenters made later.
 */
package net.lantavia.onePharmacy.ui.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.lantavia.onePharmacy.data.source.DataRepository;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BasePresenter {

    /** At the base URL of the "onePharmacy.api" system property. */
    protected DataRepository dataRepository = new Retrofit.Builder()
            .baseUrl(System.getProperty("onePharmacy.api", "http://localhost:8080/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(DataRepository.class);

    /** Requests in the background, answers on the main thread. */
    protected <T> Observable<T> getResponse(Observable<T> observable) {
        // Views may only be touched on the main thread, which is why results are observed there.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
