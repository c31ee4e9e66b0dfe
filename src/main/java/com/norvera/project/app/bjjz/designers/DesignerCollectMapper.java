/*
 * Maps the reply of a save-collect call into a Result holding a Triple of true, the record type's
 * value and the returned StatusItem's label. A failure's error is passed through unchanged. The
 * record type is fixed per instance by the constructor, so each collect request builds its own
 * mapper.
 */
package com.norvera.project.app.bjjz.designers;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;

import com.norvera.project.app.bjjz.api.Result;
import com.norvera.project.app.bjjz.api.RecordType;
import com.norvera.project.app.bjjz.model.StatusItem;

// Turns a collect response into (success, record type, message)
final class DesignerCollectMapper<T, R> implements Function {

    public final Result<Triple<Boolean, String, String>> apply(Result<StatusItem> response) {
        Result result;
        if(response instanceof Result.Success) {
            result = new Result.Success(new Triple(true, this.recordType.getValue(), ((StatusItem)((Result.Success)response).getValue()).getLabel()));
        } else {
            if (!(response instanceof Result.Failure)) {
                // A Result that is neither Success nor Failure throws NoWhenBranchMatchedException
                // instead of producing a value.
                throw new NoWhenBranchMatchedException();
            }

            // A new Failure is built around the same error because the output is typed differently
            // from the input.
            result = new Result.Failure(((Result.Failure)response).getError());
        }

        return result;
    }

    @Override
    public Object apply(Object o) {
        return apply((Result) o);
    }

    DesignerCollectMapper( RecordType recordType) {

        this.recordType = recordType;
    }


     final RecordType recordType;
}
