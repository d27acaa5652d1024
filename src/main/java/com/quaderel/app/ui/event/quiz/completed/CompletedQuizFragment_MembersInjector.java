/*
 * Assigns the supplied ViewModelFactory to the fragment's viewModelFactory field, overwriting
 * whatever value it held before.
 */
package com.quaderel.app.ui.event.quiz.completed;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class CompletedQuizFragment_MembersInjector {
  public static void injectCompletedQuizFragment(CompletedQuizFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
