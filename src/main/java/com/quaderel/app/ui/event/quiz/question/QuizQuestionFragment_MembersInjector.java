/*
 * Stores the supplied ViewModelFactory in the fragment's viewModelFactory field, replacing any
 * earlier value it held.
 */
package com.quaderel.app.ui.event.quiz.question;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class QuizQuestionFragment_MembersInjector {
  public static void injectQuizQuestionFragment(QuizQuestionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
