/*
 * Requests standard VPN credentials on the io scheduler and publishes each outcome as an
 * ApiResponse through one LiveData on the main thread.
 */
package app.metro.viewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.metro.model.CommonRequestModel;
import app.metro.networks.ApiResponse;
import app.metro.networks.NetworkRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class StandardVpnUserPassViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();

    public MutableLiveData<ApiResponse> getResponse() {
        return responseLiveData;
    }

    /**
     * Each call adds another subscription. Results are set in the order they complete, and a later
     * result replaces the value observers saw before.
     */
    public void getstandardVPNUserPass(CommonRequestModel model) {
        disposables.add(NetworkRepository.getInstance().standardVPNUserPassAPI(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> responseLiveData.setValue(ApiResponse.success(response)),
                        throwable -> responseLiveData.setValue(ApiResponse.error(throwable))));
    }

    @Override
    protected void onCleared() {
        // Disposes every pending request, so no result is posted after the ViewModel is cleared.
        disposables.clear();
    }
}
