package app.lanletro;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import lambdas.DebugMetadata;
import lambdas.SuspendLambda;

import lang.Unit;

import results.Results;

/**
 * Coroutine body for fetchPrice: passes a new BillingListener for this view model to
 * billingClient.f.
 */
@DebugMetadata(c = "ru.exampledev.alias.ui.lanletro.WordPackViewModel$fetchPrice$1", f = "WordPackViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchPriceAction extends SuspendLambda implements Function2 {
    public final WordPackViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption result is rethrown before any billing call is made.
        Results.throwOnFailure(result);
        WordPackViewModel param = this.viewModel;
        param.billingClient.f(new BillingListener(param));
        return Unit.INSTANCE;
    }

    public FetchPriceAction(WordPackViewModel viewModel, Continuation<? super FetchPriceAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same view model. The scope argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new FetchPriceAction(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scopeArgument, Object continuationArgument) {
        CoroutineScope scope = (CoroutineScope) scopeArgument;
        Continuation continuation = (Continuation) continuationArgument;
        FetchPriceAction binder = new FetchPriceAction(this.viewModel, continuation);
        Unit value = Unit.INSTANCE;
        Results.throwOnFailure(value);
        WordPackViewModel self = binder.viewModel;
        self.billingClient.f(new BillingListener(self));
        return value;
    }
}
