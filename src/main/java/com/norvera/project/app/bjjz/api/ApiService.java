/*
 * Declares the app's HTTP API as a Retrofit interface whose GET methods each return an RxJava
 * Observable of a parsed model, and builds a working implementation through the nested
 * ServiceFactory. createService wires together an OkHttp client with the pass-through interceptor,
 * a Gson instance with a custom deserializer for address lists, and an asynchronous RxJava 2 call
 * adapter. Several methods hit the same path and differ only in the element type Gson parses into
 * and the type value sent with the request. ApiServiceDefaults supplies that value from
 * ProductType when the caller marks it as omitted.
 */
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

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * Retrofit reads each method's annotations to build the request. Query arguments passed as null
 * are left out of the URL, while int and boolean arguments are always sent.
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so every caller shares this one
     * stateless factory. Each createService call still builds a fresh client and Retrofit
     * instance.
     */
    final ServiceFactory factory = new ServiceFactory();

    public final class ServiceFactory {
        /**
         * Private, so instances come only from the factory field above.
         */
        private ServiceFactory() {
        }

        /**
         * Builds a new OkHttp client, Gson and Retrofit on every call with no caching, so the
         * returned service is meant to be kept and reused rather than rebuilt per request.
         */
        public final ApiService createService() {
            okhttp3.OkHttpClient.Builder okBuilder = new okhttp3.OkHttpClient.Builder();
            okBuilder.addInterceptor(PassthroughInterceptor.INSTANCE);
            // Only AddressListResponse gets the custom DeliveryAddressDeserializer; every other
            // response type is parsed by Gson's default reflective mapping.
            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().registerTypeAdapter(AddressListResponse.class, new DeliveryAddressDeserializer()).create();
            // createAsync makes each Observable enqueue its call on OkHttp's dispatcher threads,
            // so subscribing does not block on the network. The base URL is read from the
            // bjjz.api.url system property at build time, with the built-in host as the fallback.
            // Because every path below starts with a slash, Retrofit resolves it from the host
            // root and drops any path segment in that base URL.
            return new retrofit2.Retrofit.Builder().client(okBuilder.build()).addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createAsync()).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson)).baseUrl(System.getProperty("bjjz.api.url", "http://api.example")).build().create(ApiService.class);
        }
    }

    /**
     * Retrofit URL-encodes the id before inserting it into the path, so a value containing a slash
     * stays a single segment.
     */
    @GET("/app/packagedetail/{id}")
    Observable<DecorationPackageDetailResponse> getPackageDetail(@Path("id") String id);

    @GET("/app/order/submitDispute.json")
    Observable<DisputeResponse> submitDispute(@Query("loginToken") String loginToken, @Query("orderId") String orderId);

    /**
     * One of three methods on collectionList.json, sharing the CollectionListResponse wrapper. The
     * declared element type decides what Gson builds each item into, so datatype should select the
     * matching kind of record. ApiServiceDefaults pairs this method with ProductType.DESIGNER.
     */
    @GET("/app/collectionList.json")
    Observable<CollectionListResponse<Designer>> getDesignerCollectionList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("loginToken") String loginToken, @Query("datatype") String datatype);

    /**
     * The body is parsed straight into a list of AdItem, so the server must return a bare JSON
     * array rather than a wrapper object.
     */
    @GET("/app/indexAdList.json")
    Observable<List<AdItem>> getIndexAdList(@Query("cityCode") String cityCode);

    @GET("/app/evaluateList.json")
    Observable<CommentListResponse> getEvaluateList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("recordId") String recordId, @Query("evaluateType") String evaluateType);

    @GET("/app/updateDefault.json")
    Observable<UpdateDefaultAddressResponse> updateDefault(@Query("loginToken") String loginToken, @Query("id") String id);

    @GET("/app/saveCollection.json")
    Observable<StatusItem> saveCollection(@Query("recordId") String recordId, @Query("loginToken") String loginToken, @Query("recordType") String recordType, @Query("datatype") String datatype);

    /**
     * Each filter string can be null to skip that filter, since Retrofit omits null query values;
     * currentPage and pageSize are always sent.
     */
    @GET("/app/designerList.json")
    Observable<DesignerListResponse> getDesignerList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("designStyleId") String designStyleId, @Query("type") String type, @Query("keyWord") String keyWord, @Query("loginToken") String loginToken);

    @GET("/app/designer/conditionList")
    Observable<List<FilterConditionItem>> getDesignerConditionList();

    /**
     * Takes eight optional string filters; any passed as null is dropped from the query, so only
     * the non-null ones reach the server.
     */
    @GET("/app/packageList.json")
    Observable<DecorationPackageListResponse> getPackageList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("household") String household, @Query("decorationStyle") String decorationStyle, @Query("area") String area, @Query("priceRange") String priceRange, @Query("isVr") String isVr, @Query("keyWord") String keyWord, @Query("indexLabelType") String indexLabelType);

    @GET("/app/package/conditionList")
    Observable<PackageConditions> getPackageConditionList();

    /**
     * Same endpoint as getDesignerCollectionList, but parsed into DecorationPackage items;
     * ApiServiceDefaults pairs it with ProductType.PACKAGE.
     */
    @GET("/app/collectionList.json")
    Observable<CollectionListResponse<DecorationPackage>> getPackageCollectionList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("loginToken") String loginToken, @Query("datatype") String datatype);

    @GET("/app/detail/{id}")
    Observable<DesignerDetailResponse> getDesignerDetail(@Path("id") String id);

    @GET("/app/lookRecord.json")
    Observable<CollectStatusResponse> getLookRecord(@Query("recordId") String recordId, @Query("loginToken") String loginToken);

    @GET("/app/queryHotList.json")
    Observable<HotDecorationResponse> getHotList();

    /**
     * Sends every field, including phone and message content, as query parameters of a GET.
     * Retrofit URL-encodes each value, and the Java parameter sourceUrl maps to the query key
     * sourceURL.
     */
    @GET("/app/addMsg.json")
    Observable<SendMessageResponse> saveRecordRequest(@Query("tokenId") String tokenId, @Query("recordId") String recordId, @Query("loginToken") String loginToken, @Query("phone") String phone, @Query("name") String name, @Query("content") String content, @Query("type") String type, @Query("sourceURL") String sourceUrl, @Query("cityCode") String cityCode, @Query("recordTitle") String recordTitle);

    /**
     * Third collectionList.json variant, parsed into Decoration items and paired with
     * ProductType.STRATEGY in ApiServiceDefaults.
     */
    @GET("/app/collectionList.json")
    Observable<CollectionListResponse<Decoration>> getDecorationCollectionList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("loginToken") String loginToken, @Query("datatype") String datatype);

    @GET("/app/decorationList.json")
    Observable<DecorationListResponse> getDecorationList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("keyWord") String keyWord);

    @GET("/app/decorationDetail.json")
    Observable<DecorationResponse> getDecorationDetail(@Query("id") String id);

    @GET("/app/decorationAd.json")
    Observable<AdItem> getDecorationAd();

    @GET("/app/areaList.json")
    Observable<List<Area>> getAreaList();

    /**
     * Three methods share userMsglist.json and differ only in the item type Gson builds and the
     * type value sent.
     */
    @GET("/app/userMsglist.json")
    Observable<MessageListResponse<Designer>> getDesignerMessageList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("loginToken") String loginToken, @Query("type") String type);

    @GET("/app/userMsglist.json")
    Observable<MessageListResponse<DecorationPackage>> getPackageMessageList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("loginToken") String loginToken, @Query("type") String type);

    /**
     * With Object as the item type, Gson leaves each item as its generic maps, lists and
     * primitives instead of a model class.
     */
    @GET("/app/userMsglist.json")
    Observable<MessageListResponse<Object>> getGoodsMessageList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("loginToken") String loginToken, @Query("type") String type);

    /**
     * Retrofit sends the boolean as the text true or false under the query key isEvalute.
     */
    @GET("/app/order/evaluateList.json")
    Observable<EvaluateOrderListResponse> getOrderEvaluateList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("loginToken") String loginToken, @Query("isEvalute") boolean isEvaluated);

    @GET("/app/order/orderIngList.json")
    Observable<MyOrderResponse> getOrderIngList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize, @Query("loginToken") String loginToken, @Query("tradeStatus") String tradeStatus);

    @GET("/app/saveEvaluate.json")
    Observable<SaveCommentResponse> saveRecordEvaluate(@Query("tokenId") String tokenId, @Query("recordId") String recordId, @Query("evaluateType") String evaluateType, @Query("content") String content);

    @GET("/app/orderEvaluate.json")
    Observable<OrderEvaluateResponse> submitOrderEvaluate(@Query("loginToken") String loginToken, @Query("orderId") String orderId, @Query("stageType") String stageType, @Query("attitudeScore") String attitudeScore, @Query("qualityScore") String qualityScore, @Query("content") String content);

    @GET("/app/getTokenId.json")
    Observable<GetTokenResponse> getTokenId();

    /**
     * This is the only response type with its own deserializer, which is registered in
     * createService.
     */
    @GET("/app/deliveryAddressList.json")
    Observable<AddressListResponse> getDeliveryAddressList(@Query("loginToken") String loginToken);

    // Variants that fill in the type argument when bit 3 of the mask marks it as omitted
    public final class ApiServiceDefaults {
        /**
         * Calls through to the interface method only when handler is null; a non-null handler
         * throws. Only bit 3 of the mask is tested. With defaultMask 8 or 9, the test 8 & 8 is
         * non-zero, so ProductType.DESIGNER's value replaces datatype. With 0 or 7 the caller's
         * datatype goes through unchanged. The return type is a raw Observable, so callers lose
         * the element type.
         */
        public static Observable getDesignerCollectionList(ApiService service, int currentPage, int pageSize, String loginToken, String datatype, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDesignerCollectionList");
            }
            return service.getDesignerCollectionList(currentPage, pageSize, loginToken, (defaultMask & 8) != 0 ? ProductType.DESIGNER.getValue() : datatype);
        }

        /**
         * Same mask rule, substituting ProductType.PACKAGE for the collection datatype.
         */
        public static Observable getPackageCollectionList(ApiService service, int currentPage, int pageSize, String loginToken, String datatype, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPackageCollectionList");
            }
            return service.getPackageCollectionList(currentPage, pageSize, loginToken, (defaultMask & 8) != 0 ? ProductType.PACKAGE.getValue() : datatype);
        }

        /**
         * Same mask rule; the default here is ProductType.STRATEGY, matching the Decoration item
         * type.
         */
        public static Observable getDecorationCollectionList(ApiService service, int currentPage, int pageSize, String loginToken, String datatype, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDecorationCollectionList");
            }
            return service.getDecorationCollectionList(currentPage, pageSize, loginToken, (defaultMask & 8) != 0 ? ProductType.STRATEGY.getValue() : datatype);
        }

        /**
         * Message-list counterpart: bit 3 replaces the type query value with
         * ProductType.DESIGNER's.
         */
        public static Observable getDesignerMessageList(ApiService service, int currentPage, int pageSize, String loginToken, String type, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDesignerMessageList");
            }
            return service.getDesignerMessageList(currentPage, pageSize, loginToken, (defaultMask & 8) != 0 ? ProductType.DESIGNER.getValue() : type);
        }

        /**
         * Bit 3 substitutes ProductType.PACKAGE for type.
         */
        public static Observable getPackageMessageList(ApiService service, int currentPage, int pageSize, String loginToken, String type, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPackageMessageList");
            }
            return service.getPackageMessageList(currentPage, pageSize, loginToken, (defaultMask & 8) != 0 ? ProductType.PACKAGE.getValue() : type);
        }

        /**
         * Bit 3 substitutes ProductType.GOODS, while the items stay untyped as in
         * getGoodsMessageList.
         */
        public static Observable getGoodsMessageList(ApiService service, int currentPage, int pageSize, String loginToken, String type, int defaultMask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGoodsMessageList");
            }
            return service.getGoodsMessageList(currentPage, pageSize, loginToken, (defaultMask & 8) != 0 ? ProductType.GOODS.getValue() : type);
        }
    }
}
