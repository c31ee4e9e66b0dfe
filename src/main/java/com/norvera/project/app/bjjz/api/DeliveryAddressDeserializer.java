/*
 * Gson deserializer that chooses by key: a body with deliveryAddressList is deserialized whole as
 * an AddressListEntity and wrapped with an empty message and a true flag, and any other body has
 * its msg string wrapped with a null entity and a false flag.
 */
package com.norvera.project.app.bjjz.api;

import kotlin.jvm.internal.Intrinsics;
import com.norvera.project.app.bjjz.model.AddressListEntity;
import com.norvera.project.app.bjjz.model.AddressListResponse;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class DeliveryAddressDeserializer implements JsonDeserializer<AddressListResponse> {
    // Wraps either the parsed address list or the server's error message
    public AddressListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        AddressListResponse response;
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (json.getAsJsonObject().has("deliveryAddressList")) {
            // The whole object, not just the list member, goes back to the context, with the
            // nested token supplying the AddressListEntity type.
            Object addressList = context.deserialize(json, new DeliveryAddressTypeToken().getType());
            Intrinsics.checkExpressionValueIsNotNull(addressList, "context.deserialize(json, typeToken)");
            response = new AddressListResponse((AddressListEntity) addressList, "", true);
        } else {
            // Every body lacking the list key ends up here, so it must carry a msg member.
            String error = json.getAsJsonObject().get("msg").getAsString();
            Intrinsics.checkExpressionValueIsNotNull(error, "error");
            response = new AddressListResponse(null, error, false);
        }

        return response;
    }

    private final class DeliveryAddressTypeToken extends TypeToken<AddressListEntity> {
    }
}
