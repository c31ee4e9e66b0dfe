/*
 * Wraps an ApiService and exposes its requests as Observables whose items, errors and completion
 * are delivered on the Android main thread through observeOn. Most methods forward their arguments
 * unchanged. The methods returning Result pass each response through a shared, stateless mapper
 * that turns a null list into Failure. submitRecordRequest and submitRecordEvaluate first ask for
 * a token id and use flatMap to send the real request only once a non-null id arrives. saveCollect
 * alone turns upstream errors into an emitted value through NetworkFailureMapper. The single
 * apiService field is the only state, and every method reads it.
 */
package com.norvera.project.app.bjjz.api;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import com.norvera.project.app.bjjz.model.AddressListResponse;
import com.norvera.project.app.bjjz.model.AdItem;
import com.norvera.project.app.bjjz.model.Area;
import com.norvera.project.app.bjjz.model.CollectStatusResponse;
import com.norvera.project.app.bjjz.model.CollectionRecord;
import com.norvera.project.app.bjjz.model.CommentListResponse;
import com.norvera.project.app.bjjz.model.Decoration;
import com.norvera.project.app.bjjz.model.DecorationListResponse;
import com.norvera.project.app.bjjz.model.DecorationPackage;
import com.norvera.project.app.bjjz.model.DecorationPackageDetailResponse;
import com.norvera.project.app.bjjz.model.DecorationPackageListResponse;
import com.norvera.project.app.bjjz.model.DecorationResponse;
import com.norvera.project.app.bjjz.model.Designer;
import com.norvera.project.app.bjjz.model.DesignerDetailResponse;
import com.norvera.project.app.bjjz.model.DesignerListResponse;
import com.norvera.project.app.bjjz.model.DisputeResponse;
import com.norvera.project.app.bjjz.model.EvaluateOrder;
import com.norvera.project.app.bjjz.model.FilterConditionItem;
import com.norvera.project.app.bjjz.model.GetTokenResponse;
import com.norvera.project.app.bjjz.model.HotDecorationResponse;
import com.norvera.project.app.bjjz.model.MessageRecord;
import com.norvera.project.app.bjjz.model.Order;
import com.norvera.project.app.bjjz.model.OrderEvaluateResponse;
import com.norvera.project.app.bjjz.model.PackageConditions;
import com.norvera.project.app.bjjz.model.SaveCommentResponse;
import com.norvera.project.app.bjjz.model.SendMessageResponse;
import com.norvera.project.app.bjjz.model.StatusItem;
import com.norvera.project.app.bjjz.model.UpdateDefaultAddressResponse;

import java.util.List;

public final class ApiRepository {
    /**
     * Set once in the constructor and never reassigned. The anonymous token functions reach it
     * through getApiService().
     */
    private final ApiService apiService;

    /**
     * Throws at construction when apiService is null, so no later method needs a null check on the
     * field.
     */
    public ApiRepository(ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    /**
     * Only cityCode is null-checked. observeOn changes only where results are delivered; the
     * request itself runs on whatever thread the Observable from ApiService uses.
     */
    public final Observable<List<AdItem>> getPagerItems(String cityCode) {
        Intrinsics.checkParameterIsNotNull(cityCode, "cityCode");
        Observable<List<AdItem>> observable = apiService.getIndexAdList(cityCode).observeOn(AndroidSchedulers.mainThread());
        // Fails at once if the composed Observable is null; the string is only that failure's
        // message. The same check follows every call below.
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getPagerItems\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final Observable<List<Area>> getAreaList() {
        Observable<List<Area>> observable = apiService.getAreaList().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getAreaList()\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * No argument is checked, so every filter may be null and is forwarded as is. channelTag is
     * reduced to its getValue() result, or to null when no tag is given.
     */
    public final Observable<DecorationPackageListResponse> getPackagesFiltered(int pageNum, int pageSize, String household, String decorationStyle, String area, String priceRange, String isVr, String keyWord, ChannelTag channelTag) {
        Observable<DecorationPackageListResponse> observable = apiService.getPackageList(pageNum, pageSize, household, decorationStyle, area, priceRange, isVr, keyWord, channelTag != null ? channelTag.getValue() : null).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getDecoration\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Fills in defaults for the optional filters from the bits of mask: 4 household, 8
     * decorationStyle, 16 area, 32 priceRange, 64 isVr, 128 keyWord, 256 tag. Each set bit
     * replaces that argument with null. Bits 1 and 2 have no effect because pageNum and pageSize
     * always pass through. For example, mask 132 (4 + 128) sends null for household and keyWord
     * while the other filters keep their given values. marker is ignored.
     */
    public static Observable getPackagesFiltered$default(ApiRepository apiRepository, int pageNum, int pageSize, String household, String decorationStyle, String area, String priceRange, String isVr, String keyWord, ChannelTag tag, int mask, Object marker) {
        return apiRepository.getPackagesFiltered(pageNum, pageSize, (mask & 4) != 0 ? null : household, (mask & 8) != 0 ? null : decorationStyle,
                (mask & 16) != 0 ? null : area,
                (mask & 32) != 0 ? null : priceRange,
                (mask & 64) != 0 ? null : isVr,
                (mask & 128) != 0 ? null : keyWord,
                (mask & 256) != 0 ? null : tag);
    }

    /**
     * keyWord is not checked and may be null.
     */
    public final Observable<DecorationListResponse> getDecorations(int pageNum, int pageSize, String keyWord) {
        Observable<DecorationListResponse> observable = apiService.getDecorationList(pageNum, pageSize, keyWord).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getDecoration\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final Observable<PackageConditions> getPackageConditions() {
        Observable<PackageConditions> observable = apiService.getPackageConditionList().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getPackageCon\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * The id is required; the detail response is passed on without mapping.
     */
    public final Observable<DecorationPackageDetailResponse> getPackageDetail(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Observable<DecorationPackageDetailResponse> observable = apiService.getPackageDetail(id).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getDecoration\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * None of the four string arguments is checked, so loginToken may be null here, unlike in the
     * account methods further down.
     */
    public final Observable<DesignerListResponse> getDesignerList(int pageNum, int pageSize, String designStyleId, String type, String keyWord, String loginToken) {
        Observable<DesignerListResponse> observable = apiService.getDesignerList(pageNum, pageSize, designStyleId, type, keyWord, loginToken).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getDesigners(\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final Observable<List<FilterConditionItem>> getConditionList() {
        Observable<List<FilterConditionItem>> observable = apiService.getDesignerConditionList().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getDesignerCo\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final Observable<AdItem> getDecorationAd() {
        Observable<AdItem> observable = apiService.getDecorationAd().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getDecoration\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Same shape as getPackageDetail: a required id, and the response is forwarded unmapped.
     */
    public final Observable<DesignerDetailResponse> getDesignerDetail(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Observable<DesignerDetailResponse> observable = apiService.getDesignerDetail(id).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getDesignerDe\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Default filler for the three trailing fields: bit 64 nulls sourceUrl, 128 nulls cityCode and
     * 256 nulls recordTitle, while the six leading fields always pass through. With mask 448 (64 +
     * 128 + 256) all three trailing fields become null. marker is ignored.
     */
    public static Observable submitRecordRequest$default(ApiRepository apiRepository, String recordId, String loginToken, String phone, String name, String content, String type, String sourceUrl, String cityCode, String recordTitle, int mask, Object marker) {
        return apiRepository.submitRecordRequest(recordId, loginToken, phone, name, content, type, (mask & 64) != 0 ? null : sourceUrl, (mask & 128) != 0 ? null : cityCode, (mask & 256) != 0 ? null : recordTitle);
    }

    /**
     * The six required fields are checked before anything is requested, so a null among them
     * throws synchronously instead of travelling through the Observable. The token request goes
     * first, and the record request is built only from its response. observeOn is applied after
     * flatMap, so both the token failure and the record response arrive on the main thread.
     * sourceUrl, cityCode and recordTitle may be null.
     */
    public final Observable<SendMessageResponse> submitRecordRequest(final String recordId, final String loginToken, final String phone, final String name, final String content, final String type, final String sourceUrl, final String cityCode, final String recordTitle) {
        Intrinsics.checkParameterIsNotNull(recordId, "recordId");
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Fetch a token id first, then send the request with it
        Observable<SendMessageResponse> observable = apiService.getTokenId().flatMap(new Function() {
            // A null tokenId ends the stream with an error whose message is "no token id", and
            // saveRecordRequest is never called. Otherwise the id becomes the first argument,
            // followed by the caller's fields in their original order.
            public final Observable requestWithToken(GetTokenResponse response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                Observable<SendMessageResponse> result;
                if (response.getTokenId() == null) {
                    result = Observable.error(new Throwable("no token id"));
                    Intrinsics.checkExpressionValueIsNotNull(result, "Observable.error(Throwable(\"no token id\"))");
                } else {
                    result = ApiRepository.this.getApiService().saveRecordRequest(response.getTokenId(), recordId, loginToken, phone, name, content, type, sourceUrl, cityCode, recordTitle);
                }
                return result;
            }

            // Raw Function entry point that flatMap calls. It casts the emitted value, so anything
            // other than a GetTokenResponse throws ClassCastException, which reaches the
            // subscriber as an error.
            @Override
            public Object apply(Object o) {
                return requestWithToken((GetTokenResponse) o);
            }
        }).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getTokenId().\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * The evaluated flag is forwarded to choose which list the server returns. EvaluateListMapper
     * runs before observeOn, so the conversion to Result happens on the upstream thread and only
     * the finished Result is delivered on the main thread.
     */
    public final Observable<Result<List<EvaluateOrder>>> getEvaluateOrders(int pageNum, int pageSize, String loginToken, boolean evaluated) {
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Observable<Result<List<EvaluateOrder>>> observable = apiService.getOrderEvaluateList(pageNum, pageSize, loginToken, evaluated).map(EvaluateListMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getMyEvaluate\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * All six fields are required and sent directly, without the token-id step that the record
     * submissions use.
     */
    public final Observable<OrderEvaluateResponse> submitOrderEvaluate(String loginToken, String orderId, String stageType, String attitudeScore, String qualityScore, String content) {
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Intrinsics.checkParameterIsNotNull(stageType, "stageType");
        Intrinsics.checkParameterIsNotNull(attitudeScore, "attitudeScore");
        Intrinsics.checkParameterIsNotNull(qualityScore, "qualityScore");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Observable<OrderEvaluateResponse> observable = apiService.submitOrderEvaluate(loginToken, orderId, stageType, attitudeScore, qualityScore, content).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.orderEvaluate\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Both identifiers are required; the dispute response is forwarded unmapped.
     */
    public final Observable<DisputeResponse> submitDispute(String loginToken, String orderId) {
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Intrinsics.checkParameterIsNotNull(orderId, "orderId");
        Observable<DisputeResponse> observable = apiService.submitDispute(loginToken, orderId).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.submitDispute\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * CollectMapper wraps a successful response as Success. Any upstream error, including one
     * thrown while mapping, is handed to NetworkFailureMapper, and its return value is emitted in
     * place of the error. The subscriber therefore receives a value followed by completion rather
     * than onError.
     */
    public final Observable<Result<StatusItem>> saveCollect(String recordId, String loginToken, String recordType, String datatype) {
        Intrinsics.checkParameterIsNotNull(recordId, "recordId");
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Intrinsics.checkParameterIsNotNull(recordType, "recordType");
        Intrinsics.checkParameterIsNotNull(datatype, "datatype");
        Observable<Result<StatusItem>> observable = apiService.saveCollection(recordId, loginToken, recordType, datatype).map(CollectMapper.INSTANCE).onErrorReturn(NetworkFailureMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.saveCollect(r\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Both recordId and loginToken are required; the status response is forwarded unmapped.
     */
    public final Observable<CollectStatusResponse> getCollectStatus(String recordId, String loginToken) {
        Intrinsics.checkParameterIsNotNull(recordId, "recordId");
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Observable<CollectStatusResponse> observable = apiService.getLookRecord(recordId, loginToken).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getCollectSta\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * share() multicasts one upstream subscription among the concurrent subscribers of the
     * Observable returned by a single call. Each call builds a new chain from getHotList(), so
     * separate calls never share a request. A subscriber that arrives after the upstream has
     * completed starts a fresh subscription.
     */
    public final Observable<HotDecorationResponse> getHotDecorations() {
        Observable<HotDecorationResponse> observable = apiService.getHotList().share().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getHotDecorat\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * The id is required; the decoration detail is forwarded unmapped.
     */
    public final Observable<DecorationResponse> getDecorationInfo(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Observable<DecorationResponse> observable = apiService.getDecorationDetail(id).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getDecoration\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Same token-first sequence as submitRecordRequest. A null tokenId yields the "no token id"
     * error and saveRecordEvaluate is not called; otherwise the id is sent ahead of the three
     * checked fields.
     */
    public final Observable<SaveCommentResponse> submitRecordEvaluate(final String recordId, final String evaluateType, final String content) {
        Intrinsics.checkParameterIsNotNull(recordId, "recordId");
        Intrinsics.checkParameterIsNotNull(evaluateType, "evaluateType");
        Intrinsics.checkParameterIsNotNull(content, "content");
        // Fetch a token id first, then submit the evaluation with it
        Observable<SaveCommentResponse> observable = apiService.getTokenId().flatMap(new Function() {
            public final Observable requestWithToken(GetTokenResponse response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                Observable<SaveCommentResponse> result;
                if (response.getTokenId() == null) {
                    result = Observable.error(new Throwable("no token id"));
                    Intrinsics.checkExpressionValueIsNotNull(result, "Observable.error(Throwable(\"no token id\"))");
                } else {
                    result = ApiRepository.this.getApiService().saveRecordEvaluate(response.getTokenId(), recordId, evaluateType, content);
                }
                return result;
            }

            // Casts the raw emitted value, exactly as in submitRecordRequest.
            @Override
            public Object apply(Object o) {
                return requestWithToken((GetTokenResponse) o);
            }
        }).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getTokenId().\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * recordId and evaluateType are required, while paging values pass through unchecked.
     */
    public final Observable<CommentListResponse> getCommentList(int pageNum, int pageSize, String recordId, String evaluateType) {
        Intrinsics.checkParameterIsNotNull(recordId, "recordId");
        Intrinsics.checkParameterIsNotNull(evaluateType, "evaluateType");
        Observable<CommentListResponse> observable = apiService.getEvaluateList(pageNum, pageSize, recordId, evaluateType).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getCommentLis\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * loginToken and id are both required; the response is forwarded without mapping.
     */
    public final Observable<UpdateDefaultAddressResponse> setDefaultAddress(String loginToken, String id) {
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Observable<UpdateDefaultAddressResponse> observable = apiService.updateDefault(loginToken, id).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.updateDefault\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Returns the address list for the token as the server sends it, with no Result wrapping.
     */
    public final Observable<AddressListResponse> getAddressList(String loginToken) {
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Observable<AddressListResponse> observable = apiService.getDeliveryAddressList(loginToken).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getMyAddresse\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Calls the ApiServiceDefaults helper with null and mask 8. By the same bit scheme as
     * getPackagesFiltered$default, this lets the helper supply its own default for the fourth
     * request argument; the final null is the marker. DesignerListMapper then turns a null page
     * list into Failure.
     */
    public final Observable<Result<List<CollectionRecord<Designer>>>> getDesignerCollections(int pageNum, int pageSize, String loginToken) {
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Observable<Result<List<CollectionRecord<Designer>>>> observable = ApiService.ApiServiceDefaults.getDesignerCollectionList(apiService, pageNum, pageSize, loginToken, null, 8, null).map(DesignerListMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getDesignerCo\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Same mask-8 default call as getDesignerCollections. DesignerMessageMapper takes the list
     * nested inside the message response.
     */
    public final Observable<Result<List<MessageRecord<Designer>>>> getDesignerMessages(int pageNum, int pageSize, String loginToken) {
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Observable<Result<List<MessageRecord<Designer>>>> observable = ApiService.ApiServiceDefaults.getDesignerMessageList(apiService, pageNum, pageSize, loginToken, null, 8, null).map(DesignerMessageMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getDesignerMe\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Same mask-8 default call. DecorationListMapper turns only a null page list into Failure, so
     * an empty page is still Success.
     */
    public final Observable<Result<List<CollectionRecord<Decoration>>>> getDecorationCollections(int pageNum, int pageSize, String loginToken) {
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Observable<Result<List<CollectionRecord<Decoration>>>> observable = ApiService.ApiServiceDefaults.getDecorationCollectionList(apiService, pageNum, pageSize, loginToken, null, 8, null).map(DecorationListMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getDecoration\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Same mask-8 default call, with package records mapped by PackageCollectMapper.
     */
    public final Observable<Result<List<CollectionRecord<DecorationPackage>>>> getDecorationPackageCollections(int pageNum, int pageSize, String loginToken) {
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Observable<Result<List<CollectionRecord<DecorationPackage>>>> observable = ApiService.ApiServiceDefaults.getPackageCollectionList(apiService, pageNum, pageSize, loginToken, null, 8, null).map(PackageCollectMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getPackageCol\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * The status argument is fixed to "inProcess", so this method can only fetch that order list.
     * OrderListMapper wraps the nested list in a Result.
     */
    public final Observable<Result<List<Order>>> getOrders(int pageNum, int pageSize, String loginToken) {
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Observable<Result<List<Order>>> observable = apiService.getOrderIngList(pageNum, pageSize, loginToken, "inProcess").map(OrderListMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getMyOrderLis\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Items are typed MessageRecord<Object> because GoodsMessageMapper declares no concrete
     * payload type; the same mask-8 default call is used.
     */
    public final Observable<Result<List<MessageRecord<Object>>>> getGoodsMessages(int pageNum, int pageSize, String loginToken) {
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Observable<Result<List<MessageRecord<Object>>>> observable = ApiService.ApiServiceDefaults.getGoodsMessageList(apiService, pageNum, pageSize, loginToken, null, 8, null).map(GoodsMessageMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getGoodsMessa\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Same mask-8 default call, with PackageMessageMapper reading the nested message list.
     */
    public final Observable<Result<List<MessageRecord<DecorationPackage>>>> getPackageMessages(int pageNum, int pageSize, String loginToken) {
        Intrinsics.checkParameterIsNotNull(loginToken, "loginToken");
        Observable<Result<List<MessageRecord<DecorationPackage>>>> observable = ApiService.ApiServiceDefaults.getPackageMessageList(apiService, pageNum, pageSize, loginToken, null, 8, null).map(PackageMessageMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getPackageMes\u2026dSchedulers.mainThread())");
        return observable;
    }

    /**
     * Read by the anonymous flatMap functions in the two submit methods, so they reach the same
     * service instance.
     */
    public final ApiService getApiService() {
        return this.apiService;
    }
}
