/*
 * Writes the given ViewModelFactory into the fragment's viewModelFactory field, replacing any
 * previous value.
 */
package com.quaderel.app.ui.event.quiz.uncompleted;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class UncompletedQuizFragment_MembersInjector {
  public static void injectUncompletedQuizFragment(UncompletedQuizFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
