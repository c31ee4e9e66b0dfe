package com.norvera.project.app.bjjz.api;

import c.e.b.f_2;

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
    private final ApiService apiService;

    public ApiRepository(ApiService apiService) {
        f_2.b(apiService, "apiService");
        this.apiService = apiService;
    }

    public final b.a.e_2<List<AdItem>> getPagerItems(String cityCode) {
        f_2.b(cityCode, "cityCode");
        b.a.e_2<List<AdItem>> observable = apiService.getIndexAdList(cityCode).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getPagerItems\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<List<Area>> getAreaList() {
        b.a.e_2<List<Area>> observable = apiService.getAreaList().a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getAreaList()\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<DecorationPackageListResponse> getDecorationsFiltered(int pageNum, int pageSize, String cityId, String household, String decorationStyle, String area, String priceRange, String orderSort, ChannelTag channelTag) {
        b.a.e_2<DecorationPackageListResponse> observable = apiService.getPackageList(pageNum, pageSize, cityId, household, decorationStyle, area, priceRange, orderSort, channelTag != null ? channelTag.getValue() : null).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getDecoration\u2026dSchedulers.mainThread())");
        return observable;
    }

    public static b.a.e_2 getDecorationsFiltered$default(ApiRepository apiRepository, int pageNum, int pageSize, String cityId, String household, String decorationStyle, String area, String priceRange, String orderSort, ChannelTag tag, int mask, Object marker) {
        return apiRepository.getDecorationsFiltered(pageNum, pageSize, (mask & 4) != 0 ? null : cityId, (mask & 8) != 0 ? null : household,
                (mask & 16) != 0 ? null : decorationStyle,
                (mask & 32) != 0 ? null : area,
                (mask & 64) != 0 ? null : priceRange,
                (mask & 128) != 0 ? null : orderSort,
                (mask & 256) != 0 ? null : tag);
    }

    public final b.a.e_2<DecorationListResponse> getDecorations(int pageNum, int pageSize, String cityId) {
        b.a.e_2<DecorationListResponse> observable = apiService.getDecorationList(pageNum, pageSize, cityId).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getDecoration\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<PackageConditions> getPackageContent() {
        b.a.e_2<PackageConditions> observable = apiService.getPackageConditionList().a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getPackageCon\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<DecorationPackageDetailResponse> getDecorationById(String id) {
        f_2.b(id, "id");
        b.a.e_2<DecorationPackageDetailResponse> observable = apiService.getPackageDetail(id).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getDecoration\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<DesignerListResponse> getDesigners(int pageNum, int pageSize, String cityId, String orderSort, String year, String moneyRange) {
        b.a.e_2<DesignerListResponse> observable = apiService.getDesignerList(pageNum, pageSize, cityId, orderSort, year, moneyRange).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getDesigners(\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<List<FilterConditionItem>> getDesignerCategories() {
        b.a.e_2<List<FilterConditionItem>> observable = apiService.getDesignerConditionList().a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getDesignerCo\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<AdItem> getDecorationCategories() {
        b.a.e_2<AdItem> observable = apiService.getDecorationAd().a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getDecoration\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<DesignerDetailResponse> getDesignerDetail(String id) {
        f_2.b(id, "id");
        b.a.e_2<DesignerDetailResponse> observable = apiService.getDetail(id).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getDesignerDe\u2026dSchedulers.mainThread())");
        return observable;
    }

    public static b.a.e_2 submitRecordRequest$default(ApiRepository apiRepository, String recordId, String loginToken, String phone, String name, String content, String type, String hardbuild, String installday, String recordType, int mask, Object marker) {
        return apiRepository.submitRecordRequest(recordId, loginToken, phone, name, content, type, (mask & 64) != 0 ? null : hardbuild, (mask & 128) != 0 ? null : installday, (mask & 256) != 0 ? null : recordType);
    }

    public final b.a.e_2<SendMessageResponse> submitRecordRequest(final String recordId, final String loginToken, final String phone, final String name, final String content, final String type, final String hardbuild, final String installday, final String recordType) {
        f_2.b(recordId, "recordId");
        f_2.b(loginToken, "loginToken");
        f_2.b(phone, "phone");
        f_2.b(name, "name");
        f_2.b(content, "content");
        f_2.b(type, "type");
        // Fetch a token id first, then send the request with it
        b.a.e_2<SendMessageResponse> observable = apiService.getTokenId().b(new b.a.d.e_2() {
            public final b.a.e_2 requestWithToken(GetTokenResponse response) {
                f_2.b(response, "response");
                b.a.e_2<SendMessageResponse> result;
                if (response.getTokenId() == null) {
                    result = b.a.e_2.a(new Throwable("no token id"));
                    f_2.a((Object) result, "Observable.error(Throwable(\"no token id\"))");
                } else {
                    result = ApiRepository.this.getApiService().saveRecordRequest(response.getTokenId(), recordId, loginToken, phone, name, content, type, hardbuild, installday, recordType);
                }
                return result;
            }

            @Override
            public Object a(Object o) {
                return requestWithToken((GetTokenResponse) o);
            }
        }).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getTokenId().\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<Result<List<EvaluateOrder>>> getMyEvaluates(int pageNum, int pageSize, String loginToken, boolean evaluated) {
        f_2.b(loginToken, "loginToken");
        b.a.e_2<Result<List<EvaluateOrder>>> observable = apiService.getOrderEvaluateList(pageNum, pageSize, loginToken, evaluated).a(EvaluateListMapper.INSTANCE).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getMyEvaluate\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<OrderEvaluateResponse> submitOrderEvaluate(String loginToken, String orderId, String stageType, String attitudeScore, String qualityScore, String content) {
        f_2.b(loginToken, "loginToken");
        f_2.b(orderId, "orderId");
        f_2.b(stageType, "stageType");
        f_2.b(attitudeScore, "attitudeScore");
        f_2.b(qualityScore, "qualityScore");
        f_2.b(content, "content");
        b.a.e_2<OrderEvaluateResponse> observable = apiService.submitOrderEvaluate(loginToken, orderId, stageType, attitudeScore, qualityScore, content).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.orderEvaluate\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<DisputeResponse> submitDispute(String loginToken, String orderId) {
        f_2.b(loginToken, "loginToken");
        f_2.b(orderId, "orderId");
        b.a.e_2<DisputeResponse> observable = apiService.submitDispute(loginToken, orderId).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.submitDispute\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<Result<StatusItem>> saveCollect(String recordId, String loginToken, String recordType, String datatype) {
        f_2.b(recordId, "recordId");
        f_2.b(loginToken, "loginToken");
        f_2.b(recordType, "recordType");
        f_2.b(datatype, "datatype");
        b.a.e_2<Result<StatusItem>> observable = apiService.saveCollection(recordId, loginToken, recordType, datatype).a(CollectMapper.INSTANCE).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.saveCollect(r\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<CollectStatusResponse> getCollectStatus(String recordId, String loginToken) {
        f_2.b(recordId, "recordId");
        f_2.b(loginToken, "loginToken");
        b.a.e_2<CollectStatusResponse> observable = apiService.getLookRecord(recordId, loginToken).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getCollectSta\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<HotDecorationResponse> getHotDecorations() {
        b.a.e_2<HotDecorationResponse> observable = apiService.getHotList().g().a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getHotDecorat\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<DecorationResponse> getDecorationInfo(String id) {
        f_2.b(id, "id");
        b.a.e_2<DecorationResponse> observable = apiService.getDecorationDetail(id).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getDecoration\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<SaveCommentResponse> submitRecordEvaluate(final String recordId, final String evaluateType, final String content) {
        f_2.b(recordId, "recordId");
        f_2.b(evaluateType, "evaluateType");
        f_2.b(content, "content");
        // Fetch a token id first, then submit the evaluation with it
        b.a.e_2<SaveCommentResponse> observable = apiService.getTokenId().b(new b.a.d.e_2() {
            public final b.a.e_2 requestWithToken(GetTokenResponse response) {
                f_2.b(response, "response");
                b.a.e_2<SaveCommentResponse> result;
                if (response.getTokenId() == null) {
                    result = b.a.e_2.a(new Throwable("no token id"));
                    f_2.a((Object) result, "Observable.error(Throwable(\"no token id\"))");
                } else {
                    result = ApiRepository.this.getApiService().saveRecordEvaluate(response.getTokenId(), recordId, evaluateType, content);
                }
                return result;
            }

            @Override
            public Object a(Object o) {
                return requestWithToken((GetTokenResponse) o);
            }
        }).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getTokenId().\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<CommentListResponse> getCommentList(int pageNum, int pageSize, String recordId, String evaluateType) {
        f_2.b(recordId, "recordId");
        f_2.b(evaluateType, "evaluateType");
        b.a.e_2<CommentListResponse> observable = apiService.getEvaluateList(pageNum, pageSize, recordId, evaluateType).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getCommentLis\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<UpdateDefaultAddressResponse> updateDefaultAddress(String loginToken, String id) {
        f_2.b(loginToken, "loginToken");
        f_2.b(id, "id");
        b.a.e_2<UpdateDefaultAddressResponse> observable = apiService.updateDefault(loginToken, id).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.updateDefault\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<AddressListResponse> getMyAddress(String loginToken) {
        f_2.b(loginToken, "loginToken");
        b.a.e_2<AddressListResponse> observable = apiService.getDeliveryAddressList(loginToken).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getMyAddresse\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<Result<List<CollectionRecord<Designer>>>> getDesignerCollects(int pageNum, int pageSize, String loginToken) {
        f_2.b(loginToken, "loginToken");
        b.a.e_2<Result<List<CollectionRecord<Designer>>>> observable = ApiService.ApiServiceDefaults.getDesignerCollectionList$default(apiService, pageNum, pageSize, loginToken, null, 8, null).a(DesignerListMapper.INSTANCE).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getDesignerCo\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<Result<List<MessageRecord<Designer>>>> getDesignerMessages(int pageNum, int pageSize, String loginToken) {
        f_2.b(loginToken, "loginToken");
        b.a.e_2<Result<List<MessageRecord<Designer>>>> observable = ApiService.ApiServiceDefaults.getDesignerMessageList$default(apiService, pageNum, pageSize, loginToken, null, 8, null).a(DesignerMessageMapper.INSTANCE).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getDesignerMe\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<Result<List<CollectionRecord<Decoration>>>> getDecorationCollects(int pageNum, int pageSize, String loginToken) {
        f_2.b(loginToken, "loginToken");
        b.a.e_2<Result<List<CollectionRecord<Decoration>>>> observable = ApiService.ApiServiceDefaults.getDecorationCollectionList$default(apiService, pageNum, pageSize, loginToken, null, 8, null).a(DecorationListMapper.INSTANCE).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getDecoration\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<Result<List<CollectionRecord<DecorationPackage>>>> getPackageCollects(int pageNum, int pageSize, String loginToken) {
        f_2.b(loginToken, "loginToken");
        b.a.e_2<Result<List<CollectionRecord<DecorationPackage>>>> observable = ApiService.ApiServiceDefaults.getPackageCollectionList$default(apiService, pageNum, pageSize, loginToken, null, 8, null).a(PackageCollectMapper.INSTANCE).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getPackageCol\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<Result<List<Order>>> getMyOrderList(int pageNum, int pageSize, String loginToken) {
        f_2.b(loginToken, "loginToken");
        b.a.e_2<Result<List<Order>>> observable = apiService.getOrderIngList(pageNum, pageSize, loginToken, "inProcess").a(OrderListMapper.INSTANCE).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getMyOrderLis\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<Result<List<MessageRecord<Object>>>> getGoodsMessages(int pageNum, int pageSize, String loginToken) {
        f_2.b(loginToken, "loginToken");
        b.a.e_2<Result<List<MessageRecord<Object>>>> observable = ApiService.ApiServiceDefaults.getGoodsMessageList$default(apiService, pageNum, pageSize, loginToken, null, 8, null).a(GoodsMessageMapper.INSTANCE).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getGoodsMessa\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final b.a.e_2<Result<List<MessageRecord<DecorationPackage>>>> getPackageMessages(int pageNum, int pageSize, String loginToken) {
        f_2.b(loginToken, "loginToken");
        b.a.e_2<Result<List<MessageRecord<DecorationPackage>>>> observable = ApiService.ApiServiceDefaults.getPackageMessageList$default(apiService, pageNum, pageSize, loginToken, null, 8, null).a(PackageMessageMapper.INSTANCE).a(b.a.a.b.a_2.a());
        f_2.a((Object) observable, "apiService.getPackageMes\u2026dSchedulers.mainThread())");
        return observable;
    }

    public final ApiService getApiService() {
        return this.apiService;
    }
}
