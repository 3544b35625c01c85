/*
 * Connects the view model's billing client from inside a coroutine. The Kotlin coroutine machinery
 * calls create to copy the view model into a fresh instance and then calls invokeSuspend. invoke
 * makes the same startConnection call directly. Either path hands a new BillingListener to the
 * client, so setup results go on to that listener.
 */
package app.lanletro;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.ResultKt;

/**
 * Coroutine body for fetchPrice: passes a new BillingListener for this view model to
 * billingClient.startConnection.
 */
@DebugMetadata(c = "ru.exampledev.alias.ui.lanletro.WordPackViewModel$fetchPrice$1", f = "WordPackViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchPriceAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordPackViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows if the coroutine was resumed with a failure, so startConnection
        // is then skipped.
        ResultKt.throwOnFailure(result);
        WordPackViewModel viewModel = this.viewModel;
        viewModel.billingClient.startConnection(new BillingListener(viewModel));
        return Unit.INSTANCE;
    }

    public FetchPriceAction(WordPackViewModel viewModel, Continuation<? super FetchPriceAction> continuation) {
        // Arity 2 matches Function2, which takes a scope argument and a continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchPriceAction(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scopeArgument, Object continuationArgument) {
        Continuation continuation = (Continuation) continuationArgument;
        // invoke builds a new instance and runs the body inline rather than through invokeSuspend,
        // and each call still makes one startConnection call.
        FetchPriceAction action = new FetchPriceAction(this.viewModel, continuation);
        Unit value = Unit.INSTANCE;
        ResultKt.throwOnFailure(value);
        WordPackViewModel viewModel = action.viewModel;
        viewModel.billingClient.startConnection(new BillingListener(viewModel));
        return value;
    }
}
