/*
 * Fetches the FAQ list from the server once, when the screen is created, and shows it in a
 * RecyclerView. getFaqsAPI shows the progress overlay, builds a CommonRequestModel with action
 * "getFaqs" plus key, device and brand fields, and subscribes on the io scheduler with delivery on
 * the main thread. showFaqs hides the overlay, parses the "faqs" array and appends the items to
 * the adapter. A non-200 code, a read or JSON failure, or an Rx error all end in showError's
 * snackbar.
 */
package app.metro.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.metro.adapter.FaqAdapter;
import app.metro.model.CommonRequestModel;
import app.metro.model.FaqsModel;
import app.metro.networks.NetworkRepository;
import app.metro.requestHandler.ApiUtils;
import app.metro.vpn.R;
import app.utils.UserDefaults;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class FAQActivity extends AppCompatActivity {

    /**
     * Created empty in onCreate before the request starts; showFaqs appends the fetched items to
     * it.
     */
    private FaqAdapter adapter;
    /**
     * Holds the single FAQ subscription so that onDestroy can dispose it, which stops callbacks
     * from reaching a destroyed screen.
     */
    private Disposable disposable;
    private View progress;
    private View view;

    private void getFaqsAPI() {
        progress.setVisibility(View.VISIBLE);
        UserDefaults defaults = new UserDefaults(getApplicationContext());
        ApiUtils apiUtils = new ApiUtils();

        CommonRequestModel commonRequestModel = new CommonRequestModel();
        commonRequestModel.setAction("getFaqs");
        commonRequestModel.setRequestKey(defaults.getRequestKey());
        commonRequestModel.setDeviceID(apiUtils.getDeviceID(getApplicationContext()));

        commonRequestModel.setBrandName(getString(R.string.brandName).toLowerCase());
        commonRequestModel.setDeviceType(apiUtils.getDeviceType());
        commonRequestModel.setDevicePlatform(apiUtils.getDevicePlatform());
        commonRequestModel.setDeviceVersion(apiUtils.getDeviceVersion());
        commonRequestModel.setAppVersion(apiUtils.getAppVersion(getApplicationContext()));
        commonRequestModel.setIntPkBrandsStatusID(defaults.getIntPkBrandsStatusID());
        commonRequestModel.setVersionCode(apiUtils.getAppVersion(getApplicationContext()));
        commonRequestModel.setBrandCode(apiUtils.getBrandCode());
        // Results are observed on the main thread because showFaqs and showError both change
        // views.
        disposable = NetworkRepository.getInstance().faqsAPI(commonRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFaqs, throwable -> showError());
    }

    private void showFaqs(Response<ResponseBody> responseBody) {
        progress.setVisibility(View.GONE);
        // Only a 200 response is parsed. Any other status, such as 404 or 500, goes straight to
        // the error snackbar without reading the body.
        if (responseBody.code() != 200) {
            showError();
            return;
        }
        try {
            // The top-level JSON object must contain a "faqs" array. Otherwise getJSONArray throws
            // JSONException and the error path runs.
            JSONObject jsonObject = new JSONObject(responseBody.body().string());
            // The array is serialized back to a string so Gson can map each element onto
            // FaqsModel's answer and question fields. The TypeToken keeps the generic list type
            // that a plain class literal would lose.
            ArrayList<FaqsModel> list = new Gson().fromJson(jsonObject.getJSONArray("faqs").toString(),
                    new TypeToken<ArrayList<FaqsModel>>() {}.getType());
            adapter.addData(list);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * Serves HTTP failures, parse failures and Rx errors alike, so it also has to hide the
     * progress overlay.
     */
    private void showError() {
        progress.setVisibility(View.GONE);
        Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT).show();
    }

    private void goToMainPage() {
        Intent intent = new Intent(this, ConnectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Its View parameter matches the signature needed for a layout's onClick handler.
     */
    public void goBack(View view) {
        goToMainPage();
    }

    @Override
    public void onBackPressed() {
        goToMainPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        view = findViewById(R.id.rl_faq_root);
        progress = findViewById(R.id.layout_progress);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        adapter = new FaqAdapter(this, new ArrayList<>());
        RecyclerView recyclerView = findViewById(R.id.rv_faq);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getFaqsAPI();
    }

    @Override
    protected void onDestroy() {
        disposable.dispose();
        super.onDestroy();
    }
}
