/*
 * Single callback that is handed a Task; CompleteListener implements it.
 */
package tasks;

public interface OnCompleteListener<ResultT> {
   void onComplete(Task<ResultT> task);
}
