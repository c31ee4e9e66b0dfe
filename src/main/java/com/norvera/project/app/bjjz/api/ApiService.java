package com.norvera.project.app.bjjz.api;

import com.norvera.project.app.bjjz.model.AddressListResponse;
import com.norvera.project.app.bjjz.model.AdItem;
import com.norvera.project.app.bjjz.model.Area;
import com.norvera.project.app.bjjz.model.CollectStatusResponse;
import com.norvera.project.app.bjjz.model.CollectionListResponse;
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
import com.norvera.project.app.bjjz.model.EvaluateOrderListResponse;
import com.norvera.project.app.bjjz.model.FilterConditionItem;
import com.norvera.project.app.bjjz.model.GetTokenResponse;
import com.norvera.project.app.bjjz.model.HotDecorationResponse;
import com.norvera.project.app.bjjz.model.MessageListResponse;
import com.norvera.project.app.bjjz.model.MyOrderResponse;
import com.norvera.project.app.bjjz.model.OrderEvaluateResponse;
import com.norvera.project.app.bjjz.model.PackageConditions;
import com.norvera.project.app.bjjz.model.SaveCommentResponse;
import com.norvera.project.app.bjjz.model.SendMessageResponse;
import com.norvera.project.app.bjjz.model.StatusItem;
import com.norvera.project.app.bjjz.model.UpdateDefaultAddressResponse;

import b.a.e_2;
import g.c.f_2;
import g.c.s;
import g.c.t;

import java.lang.reflect.Type;
import java.util.List;

public interface ApiService {

    final ServiceFactory factory = new ServiceFactory();

    public final class ServiceFactory {
        private ServiceFactory() {
        }

        public final ApiService createService() {
            e.x.a_2 okBuilder = new e.x.a_2();
            okBuilder.a(PassthroughInterceptor.INSTANCE);
            com.google.a.f_2 gson = new com.google.a.g_2().a((Type) AddressListResponse.class, new DeliveryAddressDeserializer()).a();
            Object service = new g.n.a_2().a(okBuilder.a()).a((g.c_2.a_2) g.a.a.h.a()).a((g.e_2.a_2) g.b.a.a_2.a(gson)).a("http://api.example").a().a(ApiService.class);
            return (ApiService) service;
        }
    }

    @f_2(a = "/app/packagedetail/{id}")
    e_2<DecorationPackageDetailResponse> getPackageDetail(@s(a = "id") String id);

    @f_2(a = "/app/order/submitDispute.json")
    e_2<DisputeResponse> submitDispute(@t(a = "loginToken") String loginToken, @t(a = "orderId") String orderId);

    @f_2(a = "/app/collectionList.json")
    e_2<CollectionListResponse<Designer>> getDesignerCollectionList(@t(a = "currentPage") int currentPage, @t(a = "pageSize") int pageSize, @t(a = "loginToken") String loginToken, @t(a = "datatype") String datatype);

    @f_2(a = "/app/indexAdList.json")
    e_2<List<AdItem>> getIndexAdList(@t(a = "cityCode") String cityCode);

    @f_2(a = "/app/evaluateList.json")
    e_2<CommentListResponse> getEvaluateList(@t(a = "currentPage") int currentPage, @t(a = "pageSize") int pageSize, @t(a = "recordId") String recordId, @t(a = "evaluateType") String evaluateType);

    @f_2(a = "/app/updateDefault.json")
    e_2<UpdateDefaultAddressResponse> updateDefault(@t(a = "loginToken") String loginToken, @t(a = "id") String id);

    @f_2(a = "/app/saveCollection.json")
    e_2<StatusItem> saveCollection(@t(a = "recordId") String recordId, @t(a = "loginToken") String loginToken, @t(a = "recordType") String recordType, @t(a = "datatype") String datatype);

    @f_2(a = "/app/designerList.json")
    e_2<DesignerListResponse> getDesignerList(@t(a = "currentPage") int currentPage, @t(a = "pageSize") int pageSize, @t(a = "designStyleId") String designStyleId, @t(a = "type") String type, @t(a = "keyWord") String keyWord, @t(a = "loginToken") String loginToken);

    @f_2(a = "/app/designer/conditionList")
    e_2<List<FilterConditionItem>> getDesignerConditionList();

    @f_2(a = "/app/packageList.json")
    e_2<DecorationPackageListResponse> getPackageList(@t(a = "currentPage") int currentPage, @t(a = "pageSize") int pageSize, @t(a = "household") String household, @t(a = "decorationStyle") String decorationStyle, @t(a = "area") String area, @t(a = "priceRange") String priceRange, @t(a = "isVr") String isVr, @t(a = "keyWord") String keyWord, @t(a = "indexLabelType") String indexLabelType);

    @f_2(a = "/app/package/conditionList")
    e_2<PackageConditions> getPackageConditionList();

    @f_2(a = "/app/collectionList.json")
    e_2<CollectionListResponse<DecorationPackage>> getPackageCollectionList(@t(a = "currentPage") int currentPage, @t(a = "pageSize") int pageSize, @t(a = "loginToken") String loginToken, @t(a = "datatype") String datatype);

    @f_2(a = "/app/detail/{id}")
    e_2<DesignerDetailResponse> getDetail(@s(a = "id") String id);

    @f_2(a = "/app/lookRecord.json")
    e_2<CollectStatusResponse> getLookRecord(@t(a = "recordId") String recordId, @t(a = "loginToken") String loginToken);

    @f_2(a = "/app/queryHotList.json")
    e_2<HotDecorationResponse> getHotList();

    @f_2(a = "/app/addMsg.json")
    e_2<SendMessageResponse> addMessage(@t(a = "tokenId") String tokenId, @t(a = "recordId") String recordId, @t(a = "loginToken") String loginToken, @t(a = "phone") String phone, @t(a = "name") String name, @t(a = "content") String content, @t(a = "type") String type, @t(a = "sourceURL") String sourceUrl, @t(a = "cityCode") String cityCode, @t(a = "recordTitle") String recordTitle);

    @f_2(a = "/app/collectionList.json")
    e_2<CollectionListResponse<Decoration>> getDecorationCollectionList(@t(a = "currentPage") int currentPage, @t(a = "pageSize") int pageSize, @t(a = "loginToken") String loginToken, @t(a = "datatype") String datatype);

    @f_2(a = "/app/decorationList.json")
    e_2<DecorationListResponse> getDecorationList(@t(a = "currentPage") int currentPage, @t(a = "pageSize") int pageSize, @t(a = "keyWord") String keyWord);

    @f_2(a = "/app/decorationDetail.json")
    e_2<DecorationResponse> getDecorationDetail(@t(a = "id") String id);

    @f_2(a = "/app/decorationAd.json")
    e_2<AdItem> getDecorationAd();

    @f_2(a = "/app/areaList.json")
    e_2<List<Area>> getAreaList();

    @f_2(a = "/app/userMsglist.json")
    e_2<MessageListResponse<Designer>> getDesignerMessageList(@t(a = "currentPage") int currentPage, @t(a = "pageSize") int pageSize, @t(a = "loginToken") String loginToken, @t(a = "type") String type);

    @f_2(a = "/app/userMsglist.json")
    e_2<MessageListResponse<DecorationPackage>> getPackageMessageList(@t(a = "currentPage") int currentPage, @t(a = "pageSize") int pageSize, @t(a = "loginToken") String loginToken, @t(a = "type") String type);

    @f_2(a = "/app/userMsglist.json")
    e_2<MessageListResponse<Object>> getGoodsMessageList(@t(a = "currentPage") int currentPage, @t(a = "pageSize") int pageSize, @t(a = "loginToken") String loginToken, @t(a = "type") String type);

    @f_2(a = "/app/order/evaluateList.json")
    e_2<EvaluateOrderListResponse> getOrderEvaluateList(@t(a = "currentPage") int currentPage, @t(a = "pageSize") int pageSize, @t(a = "loginToken") String loginToken, @t(a = "isEvalute") boolean isEvaluated);

    @f_2(a = "/app/order/orderIngList.json")
    e_2<MyOrderResponse> getOrderIngList(@t(a = "currentPage") int currentPage, @t(a = "pageSize") int pageSize, @t(a = "loginToken") String loginToken, @t(a = "tradeStatus") String tradeStatus);

    @f_2(a = "/app/saveEvaluate.json")
    e_2<SaveCommentResponse> saveEvaluate(@t(a = "tokenId") String tokenId, @t(a = "recordId") String recordId, @t(a = "evaluateType") String evaluateType, @t(a = "content") String content);

    @f_2(a = "/app/orderEvaluate.json")
    e_2<OrderEvaluateResponse> submitOrderEvaluate(@t(a = "loginToken") String loginToken, @t(a = "orderId") String orderId, @t(a = "stageType") String stageType, @t(a = "attitudeScore") String attitudeScore, @t(a = "qualityScore") String qualityScore, @t(a = "content") String content);

    @f_2(a = "/app/getTokenId.json")
    e_2<GetTokenResponse> getTokenId();

    @f_2(a = "/app/deliveryAddressList.json")
    e_2<AddressListResponse> getDeliveryAddressList(@t(a = "loginToken") String loginToken);

    // Variants that fill in the type argument when bit 3 of the mask marks it as omitted
    public final class ApiServiceDefaults {
        @f_2(a = "/app/collectionList.json")
        public static e_2 getDesignerCollectionList(ApiService service, int currentPage, int pageSize, String loginToken, String datatype, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDesignerCollectionList");
            }
            return service.getDesignerCollectionList(currentPage, pageSize, loginToken, (defaultMask & 8) != 0 ? DataType.DESIGNER.getValue() : datatype);
        }

        @f_2(a = "/app/collectionList.json")
        public static e_2 getPackageCollectionList(ApiService service, int currentPage, int pageSize, String loginToken, String datatype, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPackageCollectionList");
            }
            return service.getPackageCollectionList(currentPage, pageSize, loginToken, (defaultMask & 8) != 0 ? DataType.PACKAGE.getValue() : datatype);
        }

        @f_2(a = "/app/collectionList.json")
        public static e_2 getDecorationCollectionList(ApiService service, int currentPage, int pageSize, String loginToken, String datatype, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDecorationCollectionList");
            }
            return service.getDecorationCollectionList(currentPage, pageSize, loginToken, (defaultMask & 8) != 0 ? DataType.STRATEGY.getValue() : datatype);
        }

        @f_2(a = "/app/userMsglist.json")
        public static e_2 getDesignerMessageList(ApiService service, int currentPage, int pageSize, String loginToken, String type, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDesignerMessageList");
            }
            return service.getDesignerMessageList(currentPage, pageSize, loginToken, (defaultMask & 8) != 0 ? DataType.DESIGNER.getValue() : type);
        }

        @f_2(a = "/app/userMsglist.json")
        public static e_2 getPackageMessageList(ApiService service, int currentPage, int pageSize, String loginToken, String type, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPackageMessageList");
            }
            return service.getPackageMessageList(currentPage, pageSize, loginToken, (defaultMask & 8) != 0 ? DataType.PACKAGE.getValue() : type);
        }

        @f_2(a = "/app/userMsglist.json")
        public static e_2 getGoodsMessageList(ApiService service, int currentPage, int pageSize, String loginToken, String type, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGoodsMessageList");
            }
            return service.getGoodsMessageList(currentPage, pageSize, loginToken, (defaultMask & 8) != 0 ? DataType.GOODS.getValue() : type);
        }
    }
}
