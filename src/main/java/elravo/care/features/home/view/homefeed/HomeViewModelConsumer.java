/*
 * RxJava consumer that passes each emitted value to one of three static HomeViewModel handlers,
 * chosen by type. This lets one class act as the success, error or boolean callback of a
 * subscription.
 */
package elravo.care.features.home.view.homefeed;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class HomeViewModelConsumer implements Consumer {
   // Selects which HomeViewModel callback handles the emitted value
   public final int type;
   public final HomeViewModel viewModel;

   public HomeViewModelConsumer(HomeViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final void accept(Object value) {
      // Case 0 expects a retrofit Response, case 1 a Throwable, and any other number a Boolean; a
      // value of a different type fails its cast with ClassCastException.
      switch(this.type) {
      case 0:
         HomeViewModel.handleResponse(this.viewModel, (Response)value);
         return;
      case 1:
         HomeViewModel responseErrorModel = this.viewModel;
         Throwable error = (Throwable)value;
         HomeViewModel.handleError(responseErrorModel);
         return;
      default:
         HomeViewModel resultModel = this.viewModel;
         Boolean result = (Boolean)value;
         HomeViewModel.handleBooleanResult(resultModel);
      }
   }
}
