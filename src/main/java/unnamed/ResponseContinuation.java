/*
 * Coroutine continuation for TaskViewModel.fetch that keeps the suspended call's state, the
 * response and label, across suspensions.
 */
package unnamed;

import com.zenvovia.happy.look.net.HttpResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseContinuation extends ContinuationImpl {
  public HttpResponse response;
  public Object result;
  public int label;
  public final TaskViewModel viewModel;
  
  public ResponseContinuation(TaskViewModel taskViewModel, Continuation interceptingContinuation) {
    super(interceptingContinuation);
    this.viewModel = taskViewModel;
  }
  
  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    // Setting the sign bit of label tells fetch that it is being resumed, not called fresh. fetch
    // then continues from the saved state and receives value through result.
    this.label |= Integer.MIN_VALUE;
    return TaskViewModel.fetch(this.viewModel, this);
  }
}
