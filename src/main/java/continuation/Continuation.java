/*
 * One-step callback: then takes an AsyncResult and returns any Object as its outcome.
 */
package continuation;

/**
 * Step run on an asynchronous result.
 */
public interface Continuation {
   Object then(AsyncResult result);
}
