/*
 * Shows one of three order lists, chosen by the "type" argument. "inProcess" builds an in-process
 * view model and adapter and wires its contact, pay and dispute events to a dialer intent, a
 * payment web page and a dispute API call. "unrated" sends order clicks to RateActivity, and any
 * other value shows finished orders. Every branch attaches its adapter to the same RecyclerView
 * id, then calls refresh on its view model to start loading. Subscriptions added to disposables
 * are cleared in onDestroyView, which ties them to the view's lifetime.
 */
package com.norvera.project.app.bjjz.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvera.project.app.bjjz.R;
import com.norvera.project.app.bjjz.ViewIds;
import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.model.DisputeResponse;
import com.norvera.project.app.bjjz.model.EvaluateOrder;
import com.norvera.project.app.viewmodel.EvaluateListViewModel;
import com.norvera.project.app.viewmodel.InProcessOrderListViewModel;
import com.norvera.project.app.bjjz.route.AccountStore;
import com.norvera.project.app.bjjz.webview.WebViewActivity;

import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.ToastsKt;

public final class MyOrderFragment extends Fragment  {

    private HashMap viewCache;
    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    private CompositeDisposable disposables = new CompositeDisposable();

    private PublishSubject<Integer> resumeSubject = PublishSubject.create();

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The arguments must have been set before the fragment is shown, or this line throws. A
        // missing "type" key gives null, which matches neither string and falls through to the
        // finished-orders branch.
        String type = getArguments().getString("type");
        // Fails fast with a NullPointerException when no inflater is passed.
        if (inflater == null) {
            Intrinsics.throwNpe();
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_myorder, container, false);

        if ("inProcess".equals(type)) {
            Context context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");

            InProcessOrderListViewModel viewModel = new InProcessOrderListViewModel(context);
            final InProcessOrderAdapter adapter = new InProcessOrderAdapter(viewModel);

            DisposableKt.addTo(adapter.getContactSubject().subscribe(new Consumer<String>() {
                public final void accept(String phone) {
                    Intrinsics.checkParameterIsNotNull(phone, "phone");
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still confirms the call. NEW_TASK lets the dialer start in its own task.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intent);
                }
            }), this.disposables);

            DisposableKt.addTo(adapter.getPaySubject().subscribe(new Consumer<String>() {
                public final void accept(String id) {
                    Intrinsics.checkParameterIsNotNull(id, "id");
                    Intent intent = new Intent(MyOrderFragment.this.getContext(), WebViewActivity.class);
                    // The order id is appended to the payment page query as is, so it must contain
                    // only characters that are valid in a URL.
                    intent.putExtra("url", "https://pay.example/wap/pay/confirmPay.html?orderId=" + id);
                    startActivity(intent);
                }
            }), disposables);

            // flatMap turns each dispute tap into one submitDispute request. Requests from
            // repeated taps can run at the same time, and their responses can arrive in any order.
            DisposableKt.addTo(adapter.getDisputeSubject().flatMap(new Function<String, ObservableSource<? extends DisputeResponse>>() {
                public final Observable<DisputeResponse> apply(String id) {
                    Intrinsics.checkParameterIsNotNull(id, "id");

                    Context context = MyOrderFragment.this.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");

                    // Uses the first element of the stored token pair. A null token becomes the
                    // empty string, so the request is still sent.
                    String token = AccountStore.loadTokens(context).getFirst();
                    if (null == token) token = "";
                    // Each request's error is shown as a toast and then replaced by an empty
                    // Observable. One failed request therefore completes quietly instead of ending
                    // the outer dispute stream, and later taps still work.
                    return  RepositoryProvider.instance.getApiRepository().submitDispute(token, id)
                            .doOnError(error -> ToastsKt.toast(MyOrderFragment.this.getActivity(), "提交失败"))
                            .onErrorResumeNext(Observable.<DisputeResponse>empty());
                }
            }).subscribe(new Consumer<DisputeResponse>() {
                // Runs once per successful response. After the toast, notifyDataSetChanged rebinds
                // the visible rows from the adapter's current data.
                public final void accept(DisputeResponse response) {
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    ToastsKt.toast(MyOrderFragment.this.getActivity(), "提交成功");
                    adapter.notifyDataSetChanged();
                }
            },
                 new Consumer<Throwable>() {
                     // Reached only if the outer dispute stream itself fails, because errors from
                     // single requests are absorbed above.
                     public final void accept(Throwable error) {
                         Intrinsics.checkParameterIsNotNull(error, "error");
                         ToastsKt.toast(MyOrderFragment.this.getActivity(),  "提交失败");
                     }
                 }),
                 disposables);

            RecyclerView recyclerView = (RecyclerView)(view.findViewById(ViewIds.Id.orderRecyclerView));
            recyclerView.setAdapter(adapter);
            // Loading starts only after the adapter exists and is attached to the RecyclerView.
            viewModel.refresh();

        } else if("unrated".equals(type)) {
            Context context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // false selects the unrated list; the finished-orders branch below passes true to the
            // same view model type.
            EvaluateListViewModel viewModel = new EvaluateListViewModel(false, context);

            UnratedOrderAdapter adapter = new UnratedOrderAdapter(viewModel);
            adapter.getOrderClickSubject().subscribe(
                new Consumer<EvaluateOrder>() {
                    public final void accept(EvaluateOrder order) {
                        Intrinsics.checkParameterIsNotNull(order, "order");
                        Intent intent = new Intent(getContext(), RateActivity.class);
                        intent.putExtra("orderId", order.getMainOrderId());
                        intent.putExtra("stageType", order.getStageType());
                        startActivity(intent);
                    }
            });

            RecyclerView recyclerView = (RecyclerView)view.findViewById(ViewIds.Id.orderRecyclerView);
            recyclerView.setAdapter(adapter);
            viewModel.refresh();
        } else {
            Context context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            // true selects finished orders for this view model.
            EvaluateListViewModel viewModel = new EvaluateListViewModel(true, context);

            FinishedOrderAdapter adapter = new FinishedOrderAdapter(viewModel);

            RecyclerView recyclerView = (RecyclerView)view.findViewById(ViewIds.Id.orderRecyclerView);
            recyclerView.setAdapter(adapter);
            viewModel.refresh();
        }

        return view;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onResume() {
        super.onResume();
        // The emitted 0 carries no meaning; each emission only marks that the fragment resumed.
        this.resumeSubject.onNext(0);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes every subscription but leaves the CompositeDisposable usable, so a view
        // recreated later, for example after returning from the back stack, can add new ones.
        this.disposables.clear();
        this.clearViewCache();
    }

    public void onDestroy() {
        super.onDestroy();
    }

}
