/*
 * Builds the comment list stream and the comment-submission stream for one item, identified by id
 * and type. Every value from refreshSubject loads the first page of comments, and every string
 * from sendComment is submitted as a new comment. Both use switchMap, so a newer trigger abandons
 * the previous unfinished call. The two pipelines are independent, so sending a comment does not
 * reload the list unless the caller also emits on refreshSubject. Nothing runs until something
 * subscribes.
 */
package com.norvera.project.app.bjjz.presenter;

import android.content.Context;

import com.norvera.project.app.bjjz.api.RepositoryProvider;
import com.norvera.project.app.bjjz.model.CommentListResponse;
import com.norvera.project.app.bjjz.model.SaveCommentResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CommentViewModel extends BaseViewModel {
    private final Observable<CommentListResponse> comments;
    private final Observable<SaveCommentResponse> sendResult;
    private final Observable<Integer> refreshSubject;
    private final Observable<String> sendComment;
    private final String id;
    private final String type;

    @NotNull
    public final Observable<CommentListResponse> getComments() {
        return this.comments;
    }

    @NotNull
    public final Observable<SaveCommentResponse> getSendResult() {
        return this.sendResult;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public CommentViewModel(@NotNull Observable<Integer> refreshSubject, @NotNull Observable<String> sendComment, @NotNull String id, @NotNull String type, @NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(refreshSubject, "refreshSubject");
        Intrinsics.checkNotNullParameter(sendComment, "sendComment");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(context, "context");
        this.refreshSubject = refreshSubject;
        this.sendComment = sendComment;
        this.id = id;
        this.type = type;
        Observable<CommentListResponse> commentList = this.refreshSubject.switchMap(new Function<Integer, ObservableSource<? extends CommentListResponse>>() {
            @Override
            public ObservableSource<CommentListResponse> apply(Integer it) {
                Intrinsics.checkNotNullParameter(it, "it");

                // Page 1 with size 50 is fixed, so comments past the first 50 are never requested
                // here; no error handling is added, so a failed call reaches the subscriber as
                // onError.
                return RepositoryProvider.instance.getApiRepository().getCommentList(1, 50, CommentViewModel.this.getId(), CommentViewModel.this.getType());

            }
        });
        Intrinsics.checkExpressionValueIsNotNull(commentList, "refreshSubject.switchMap…, 50, id, type)\n        }");
        this.comments = commentList;
        Observable<SaveCommentResponse> sendResults = this.sendComment.switchMap(new Function<String, ObservableSource<? extends SaveCommentResponse>>() {
            @Override
            public ObservableSource<SaveCommentResponse> apply(String text) {

                Intrinsics.checkNotNullParameter(text, "text");

                // The text is sent exactly as given; empty or blank input is not filtered at this
                // point.
                return RepositoryProvider.instance.getApiRepository().submitRecordEvaluate(CommentViewModel.this.getId(), CommentViewModel.this.getType(), text);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(sendResults, "sendComment.switchMap { …id, type, text)\n        }");
        this.sendResult = sendResults;
    }
}
