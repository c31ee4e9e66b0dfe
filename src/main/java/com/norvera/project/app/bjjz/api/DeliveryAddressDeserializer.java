package com.norvera.project.app.bjjz.api;

import c.e.b.f_2;
import com.norvera.project.app.bjjz.model.AddressListEntity;
import com.norvera.project.app.bjjz.model.AddressListResponse;
import com.google.a.c.a_2;
import com.google.a.j;
import com.google.a.k;
import com.google.a.l;

import java.lang.reflect.Type;

public final class DeliveryAddressDeserializer implements k {
    // Wraps either the parsed address list or the server's error message
    public AddressListResponse deserialize(l json, Type typeOfT, j context) {
        AddressListResponse response;
        f_2.b(json, "json");
        f_2.b(typeOfT, "typeOfT");
        f_2.b(context, "context");
        if (json.k().a("deliveryAddressList")) {
            Object obj = context.a(json, new DeliveryAddressTypeToken().b());
            f_2.a(obj, "context.deserialize(json, typeToken)");
            response = new AddressListResponse((AddressListEntity) obj, "", true);
        } else {
            String error = json.k().b("msg").b();
            f_2.a((Object) error, "error");
            response = new AddressListResponse(null, error, false);
        }

        return response;
    }

    // Entry point invoked by the JSON library
    @Override
    public Object b(l json, Type typeOfT, j context) {
        return deserialize(json, typeOfT, context);
    }

    private final class DeliveryAddressTypeToken extends a_2<AddressListEntity> {
    }
}
