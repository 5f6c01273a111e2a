/*
 * Wires the app's object graph. One application Context feeds a shared VerbDatabase provider, and
 * those two feed one presenter or ExerciseManager provider per screen family. Each provider is
 * wrapped by DoubleCheck, so within one component every dependency is built at most once, on its
 * first request, and later screens reuse that instance. Each inject overload forwards the screen
 * to a members injector built from the matching provider. Builder gathers the modules, and
 * initialize links the providers in dependency order.
 */
package pl.misator.android.germanirregularverbs.root;

import android.content.Context;

import app.verbs2.VerbDatabase;
import app.theory.fragment.ExerciseFragment;
import app.theory.fragment.ExerciseFragmentMembersInjector;
import app.theory.fragment.ExerciseManager;
import app.theory.fragment.ExerciseManagerFactory;
import app.theory.fragment.ExerciseModule;
import app.theory.fragment.ExerciseViewPagerFragment;
import app.theory.fragment.ExerciseViewPagerFragmentMembersInjector;
import app.theory.fragment.ExercisesContentFragment;
import app.theory.fragment.ExercisesContentFragmentMembersInjector;
import app.theory.fragment.TheoriesContentFragment;
import app.theory.fragment.TheoriesContentFragmentMembersInjector;
import app.theory.fragment.TheoryFragment;
import app.theory.fragment.TheoryFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.misator.android.germanirregularverbs.buy.BuyActivity;
import pl.misator.android.germanirregularverbs.buy.BuyActivityMembersInjector;
import pl.misator.android.germanirregularverbs.buy.BuyModule;
import pl.misator.android.germanirregularverbs.buy.BuyPresenter;
import pl.misator.android.germanirregularverbs.buy.BuyPresenterFactory;
import pl.misator.android.germanirregularverbs.content.ContentActivity;
import pl.misator.android.germanirregularverbs.content.ContentActivityMembersInjector;
import pl.misator.android.germanirregularverbs.content.ContentModule;
import pl.misator.android.germanirregularverbs.content.ContentPresenter;
import pl.misator.android.germanirregularverbs.content.ContentPresenterFactory;
import pl.misator.android.germanirregularverbs.main.DatabaseFactory;
import pl.misator.android.germanirregularverbs.main.MainActivity;
import pl.misator.android.germanirregularverbs.main.MainModule;
import pl.misator.android.germanirregularverbs.main.VerbsPresenter;
import pl.misator.android.germanirregularverbs.main.VerbsPresenterFactory;
import pl.misator.android.germanirregularverbs.main.VerbsPresenterMembersInjector;
import pl.misator.android.germanirregularverbs.practice.AuxiliaryVerbPresenterFactory;
import pl.misator.android.germanirregularverbs.practice.ButtonExercisePresenterFactory;
import pl.misator.android.germanirregularverbs.practice.PracticeActivity;
import pl.misator.android.germanirregularverbs.practice.PracticeModule;
import pl.misator.android.germanirregularverbs.practice.PracticePresenter;
import pl.misator.android.germanirregularverbs.practice.PracticePresenterFactory;
import pl.misator.android.germanirregularverbs.practice.PracticePresenterInjector;
import pl.misator.android.germanirregularverbs.practice.PutTheCorrectVerbFormsPresenterFactory;
import pl.misator.android.germanirregularverbs.practice.ScatteredSentencesPresenterFactory;
import pl.misator.android.germanirregularverbs.practice.ThirdFormFactory;
import pl.misator.android.germanirregularverbs.practice.TranslateToGermanFactory;
import pl.misator.android.germanirregularverbs.practice.TranslateToMyLanguageFactory;
import pl.misator.android.germanirregularverbs.practice.auxiliaryVerb.AuxiliaryVerbPresenter;
import pl.misator.android.germanirregularverbs.practice.auxiliaryVerb.FragmentMembersInjector;
import pl.misator.android.germanirregularverbs.practice.auxiliaryVerb.PracticeInsertCorrectAuxiliaryVerbExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.buttonExercise.ButtonExerciseFragmentMembersInjector;
import pl.misator.android.germanirregularverbs.practice.buttonExercise.ButtonExercisePresenter;
import pl.misator.android.germanirregularverbs.practice.buttonExercise.PracticeButtonExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms.PracticePutTheCorrectVerbFormsButtonExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms.PutVerbFormsFragmentMembersInjector;
import pl.misator.android.germanirregularverbs.practice.putTheCorrectVerbForms.PutVerbFormsPresenter;
import pl.misator.android.germanirregularverbs.practice.scatteredSentences.PracticeScatteredSentenceExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.scatteredSentences.ScatteredSentenceFragmentMembersInjector;
import pl.misator.android.germanirregularverbs.practice.scatteredSentences.ScatteredSentencePresenter;
import pl.misator.android.germanirregularverbs.practice.thirdForm.PracticeThirdFormExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.thirdForm.ThirdFormFragmentMembersInjector;
import pl.misator.android.germanirregularverbs.practice.thirdForm.ThirdFormPresenter;
import pl.misator.android.germanirregularverbs.practice.translateToGerman.PracticeTranslateToGermanExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.translateToGerman.TranslateToGermanPresenter;
import pl.misator.android.germanirregularverbs.practice.translateToGerman.TranslateToGermanPresenterMembersInjector;
import pl.misator.android.germanirregularverbs.practice.translateToMyLangauge.PracticeTranslateToMyLanguageExerciseFragment;
import pl.misator.android.germanirregularverbs.practice.translateToMyLangauge.TranslateToMyLanguagePresenter;
import pl.misator.android.germanirregularverbs.practice.translateToMyLangauge.TranslateToMyLanguagePresenterMembersInjector;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized source of the application Context; every factory in initialize takes it as an
   * argument.
   */
  private Provider<Context> contextProvider;

  /**
   * Passed to every presenter factory and to the ExerciseManager factory, so all screens read from
   * the same VerbDatabase instance.
   */
  private Provider<VerbDatabase> dataProvider;

  /**
   * Supplies the VerbsPresenter that the MainActivity injector receives.
   */
  private Provider<VerbsPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<ContentPresenter> contentPresenterProvider;

  private MembersInjector<ContentActivity> contentActivityMembersInjector;

  /**
   * A single ExerciseManager provider shared by the five theory and exercise fragment injectors,
   * so those fragments all get the same manager instance.
   */
  private Provider<ExerciseManager> verbRepositoryProvider;

  private MembersInjector<TheoriesContentFragment> theoriesContentFragmentMembersInjector;

  private MembersInjector<ExercisesContentFragment> exercisesContentFragmentMembersInjector;

  private MembersInjector<ExerciseViewPagerFragment> exerciseViewPagerFragmentMembersInjector;

  private MembersInjector<TheoryFragment> theoryFragmentMembersInjector;

  private MembersInjector<ExerciseFragment> exerciseFragmentMembersInjector;

  /**
   * From here down, each pair couples a memoized presenter provider with the injector for one
   * screen. Every pair except the BuyPresenter one is built on the single PracticeModule.
   */
  private Provider<PracticePresenter> practicePresenterProvider;

  private MembersInjector<PracticeActivity> practiceActivityMembersInjector;

  private Provider<ButtonExercisePresenter> buttonExercisePresenterProvider;

  private MembersInjector<PracticeButtonExerciseFragment> buttonExerciseFragmentMembersInjector;

  private Provider<BuyPresenter> buyPresenterProvider;

  private MembersInjector<BuyActivity> buyActivityMembersInjector;

  private Provider<ThirdFormPresenter> thirdFormPresenterProvider;

  private MembersInjector<PracticeThirdFormExerciseFragment> thirdFormFragmentMembersInjector;

  private Provider<TranslateToGermanPresenter> translateToGermanPresenterProvider;

  private MembersInjector<PracticeTranslateToGermanExerciseFragment> translateToGermanFragmentMembersInjector;

  private Provider<TranslateToMyLanguagePresenter> translateToMyLanguagePresenterProvider;

  private MembersInjector<PracticeTranslateToMyLanguageExerciseFragment> translateToMyLanguageFragmentMembersInjector;

  private Provider<AuxiliaryVerbPresenter> auxiliaryVerbPresenterProvider;

  private MembersInjector<PracticeInsertCorrectAuxiliaryVerbExerciseFragment> auxiliaryVerbFragmentMembersInjector;

  private Provider<PutVerbFormsPresenter> putTheCorrectVerbFormsPresenterProvider;

  private MembersInjector<PracticePutTheCorrectVerbFormsButtonExerciseFragment> putTheCorrectVerbFormsFragmentMembersInjector;

  private Provider<ScatteredSentencePresenter> scatteredSentencesPresenterProvider;

  private MembersInjector<PracticeScatteredSentenceExerciseFragment> scatteredSentencesFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which guarantees every module field is
   * non-null before initialize reads it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder; appModule must be set on it before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor. Order matters because each create call receives the current
   * value of an earlier field. contextProvider must be assigned before dataProvider and any
   * presenter factory, and each presenter provider before its injector. Moving a line above its
   * dependency would pass null into the factory.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first result, so ContextFactory.get and its null check run at most
    // once for this component.
    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.appModule));

    // The database is built from MainModule and the Context, then reused by every factory below,
    // including those driven by other modules.
    this.dataProvider =
        DoubleCheck.provider(
            DatabaseFactory.create(builder.mainModule, contextProvider));

    // Memoized, so any MainActivity injected later receives the same VerbsPresenter for the life
    // of this component.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            VerbsPresenterFactory.create(builder.mainModule, contextProvider, dataProvider));

    // The MainActivity injector is created by VerbsPresenterMembersInjector from the presenter
    // provider and is used only by inject(MainActivity).
    this.mainActivityMembersInjector = VerbsPresenterMembersInjector.create(mainPresenterProvider);

    // ContentPresenter takes the same Context and database, so the content and verb-list screens
    // share one VerbDatabase.
    this.contentPresenterProvider =
        DoubleCheck.provider(
            ContentPresenterFactory.create(
                builder.contentModule, contextProvider, dataProvider));

    this.contentActivityMembersInjector =
        ContentActivityMembersInjector.create(contentPresenterProvider);

    // Built from dataModule, which is always the default instance because Builder offers no method
    // to set it.
    this.verbRepositoryProvider =
        DoubleCheck.provider(
            ExerciseManagerFactory.create(
                builder.dataModule, contextProvider, dataProvider));

    // This and the next four injectors wrap the same verbRepositoryProvider, so changing that
    // provider changes what every theory and exercise fragment receives.
    this.theoriesContentFragmentMembersInjector = TheoriesContentFragmentMembersInjector.create(verbRepositoryProvider);

    this.exercisesContentFragmentMembersInjector = ExercisesContentFragmentMembersInjector.create(verbRepositoryProvider);

    this.exerciseViewPagerFragmentMembersInjector = ExerciseViewPagerFragmentMembersInjector.create(verbRepositoryProvider);

    this.theoryFragmentMembersInjector = TheoryFragmentMembersInjector.create(verbRepositoryProvider);

    this.exerciseFragmentMembersInjector = ExerciseFragmentMembersInjector.create(verbRepositoryProvider);

    // PracticeModule also has no Builder setter, so the default created in build is used here and
    // by the practice exercise factories after it.
    this.practicePresenterProvider =
        DoubleCheck.provider(
            PracticePresenterFactory.create(
                builder.practiceModule, contextProvider, dataProvider));

    // PracticeActivity's injector is PracticePresenterInjector, fed by the memoized
    // PracticePresenter provider.
    this.practiceActivityMembersInjector =
        PracticePresenterInjector.create(practicePresenterProvider);

    // The button, third-form, translation, auxiliary-verb, put-forms and scattered-sentence
    // presenters follow one shape: a memoized factory on PracticeModule, Context and database,
    // then an injector for one fragment.
    this.buttonExercisePresenterProvider =
        DoubleCheck.provider(
            ButtonExercisePresenterFactory.create(
                builder.practiceModule, contextProvider, dataProvider));

    this.buttonExerciseFragmentMembersInjector =
        ButtonExerciseFragmentMembersInjector.create(buttonExercisePresenterProvider);

    // The only factory fed by BuyModule, which is likewise always the default instance.
    this.buyPresenterProvider =
        DoubleCheck.provider(
            BuyPresenterFactory.create(builder.buyModule, contextProvider, dataProvider));

    this.buyActivityMembersInjector = BuyActivityMembersInjector.create(buyPresenterProvider);

    this.thirdFormPresenterProvider =
        DoubleCheck.provider(
            ThirdFormFactory.create(builder.practiceModule, contextProvider, dataProvider));

    this.thirdFormFragmentMembersInjector =
        ThirdFormFragmentMembersInjector.create(thirdFormPresenterProvider);

    this.translateToGermanPresenterProvider =
        DoubleCheck.provider(
            TranslateToGermanFactory.create(
                builder.practiceModule, contextProvider, dataProvider));

    this.translateToGermanFragmentMembersInjector =
        TranslateToGermanPresenterMembersInjector.create(translateToGermanPresenterProvider);

    this.translateToMyLanguagePresenterProvider =
        DoubleCheck.provider(
            TranslateToMyLanguageFactory.create(
                builder.practiceModule, contextProvider, dataProvider));

    this.translateToMyLanguageFragmentMembersInjector =
        TranslateToMyLanguagePresenterMembersInjector.create(
            translateToMyLanguagePresenterProvider);

    this.auxiliaryVerbPresenterProvider =
        DoubleCheck.provider(
            AuxiliaryVerbPresenterFactory.create(
                builder.practiceModule, contextProvider, dataProvider));

    // The auxiliary-verb fragment's injector is the class FragmentMembersInjector from the
    // auxiliaryVerb package.
    this.auxiliaryVerbFragmentMembersInjector =
        FragmentMembersInjector.create(auxiliaryVerbPresenterProvider);

    this.putTheCorrectVerbFormsPresenterProvider =
        DoubleCheck.provider(
            PutTheCorrectVerbFormsPresenterFactory.create(
                builder.practiceModule, contextProvider, dataProvider));

    this.putTheCorrectVerbFormsFragmentMembersInjector =
        PutVerbFormsFragmentMembersInjector.create(putTheCorrectVerbFormsPresenterProvider);

    this.scatteredSentencesPresenterProvider =
        DoubleCheck.provider(
            ScatteredSentencesPresenterFactory.create(
                builder.practiceModule, contextProvider, dataProvider));

    this.scatteredSentencesFragmentMembersInjector =
        ScatteredSentenceFragmentMembersInjector.create(scatteredSentencesPresenterProvider);
  }

  /**
   * Each overload delegates to one injector. Nothing is created during initialize; DoubleCheck
   * builds a presenter the first time its provider's get is called.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Routes to the injector built from auxiliaryVerbPresenterProvider.
   */
  @Override
  public void inject(
      PracticeInsertCorrectAuxiliaryVerbExerciseFragment
          practiceInsertCorrectAuxiliaryVerbExerciseFragment) {
    auxiliaryVerbFragmentMembersInjector.injectMembers(
        practiceInsertCorrectAuxiliaryVerbExerciseFragment);
  }

  @Override
  public void inject(PracticeButtonExerciseFragment practiceButtonExerciseFragment) {
    buttonExerciseFragmentMembersInjector.injectMembers(practiceButtonExerciseFragment);
  }

  @Override
  public void inject(PracticeScatteredSentenceExerciseFragment practiceScatteredSentenceExerciseFragment) {
    scatteredSentencesFragmentMembersInjector.injectMembers(practiceScatteredSentenceExerciseFragment);
  }

  @Override
  public void inject(PracticeThirdFormExerciseFragment practiceThirdFormExerciseFragment) {
    thirdFormFragmentMembersInjector.injectMembers(practiceThirdFormExerciseFragment);
  }

  @Override
  public void inject(PracticePutTheCorrectVerbFormsButtonExerciseFragment practicePutTheCorrectVerbFormsButtonExerciseFragment) {
    putTheCorrectVerbFormsFragmentMembersInjector.injectMembers(practicePutTheCorrectVerbFormsButtonExerciseFragment);
  }

  @Override
  public void inject(PracticeActivity practiceActivity) {
    practiceActivityMembersInjector.injectMembers(practiceActivity);
  }

  @Override
  public void inject(ContentActivity contentActivity) {
    contentActivityMembersInjector.injectMembers(contentActivity);
  }

  /**
   * The parameter name differs from its type, but this is the ExercisesContentFragment overload,
   * backed by the shared ExerciseManager provider.
   */
  @Override
  public void inject(ExercisesContentFragment exerciseContentFragment) {
    exercisesContentFragmentMembersInjector.injectMembers(exerciseContentFragment);
  }

  @Override
  public void inject(TheoriesContentFragment theoriesContentFragment) {
    theoriesContentFragmentMembersInjector.injectMembers(theoriesContentFragment);
  }

  @Override
  public void inject(ExerciseFragment exerciseFragment) {
    exerciseFragmentMembersInjector.injectMembers(exerciseFragment);
  }

  @Override
  public void inject(ExerciseViewPagerFragment exerciseViewPagerFragment) {
    exerciseViewPagerFragmentMembersInjector.injectMembers(exerciseViewPagerFragment);
  }

  @Override
  public void inject(PracticeTranslateToGermanExerciseFragment practiceTranslateToGermanExerciseFragment) {
    translateToGermanFragmentMembersInjector.injectMembers(practiceTranslateToGermanExerciseFragment);
  }

  @Override
  public void inject(PracticeTranslateToMyLanguageExerciseFragment practiceTranslateToMyLanguageExerciseFragment) {
    translateToMyLanguageFragmentMembersInjector.injectMembers(practiceTranslateToMyLanguageExerciseFragment);
  }

  @Override
  public void inject(TheoryFragment theoryFragment) {
    // Uses the same ExerciseManager provider as the other theory and exercise fragments.
    theoryFragmentMembersInjector.injectMembers(theoryFragment);
  }

  /**
   * BuyActivity receives the BuyPresenter built from BuyModule, which shares the database with
   * every other screen.
   */
  @Override
  public void inject(BuyActivity buyActivity) {
    buyActivityMembersInjector.injectMembers(buyActivity);
  }

  /**
   * Collects modules before construction. Only appModule is mandatory; the rest fall back to fresh
   * default instances in build. dataModule, practiceModule and buyModule are always defaults
   * because no method sets them.
   */
  public static final class Builder {
    private AppModule appModule;

    private MainModule mainModule;

    private ContentModule contentModule;

    /**
     * Named dataModule but typed ExerciseModule; it feeds ExerciseManagerFactory.
     */
    private ExerciseModule dataModule;

    private PracticeModule practiceModule;

    private BuyModule buyModule;

    /**
     * Private, so a Builder is obtained only through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Validates and fills the modules, then constructs the component. Calling build twice on one
     * Builder yields two components that share the same module objects but each have their own
     * DoubleCheck caches.
     */
    public AppComponent build() {
      // AppModule has no default because it needs the Application, so a Builder without it fails
      // here with IllegalStateException naming the class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // From here down, a null module is replaced by a new no-argument instance. App passes
      // MainModule and ContentModule explicitly, so those two branches are skipped on that path.
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (contentModule == null) {
        this.contentModule = new ContentModule();
      }
      if (dataModule == null) {
        this.dataModule = new ExerciseModule();
      }
      if (practiceModule == null) {
        this.practiceModule = new PracticeModule();
      }
      if (buyModule == null) {
        this.buyModule = new BuyModule();
      }
      // Every module field is now non-null, which initialize relies on when passing them to the
      // factories.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null immediately with NullPointerException, so a null module fails at the call
      // site rather than later in build.
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Optional: a non-null MainModule replaces the default, and a second call overwrites the
     * first.
     */
    public Builder mainModule(MainModule mainModule) {
      Preconditions.checkNotNull(mainModule);
      this.mainModule = mainModule;
      return this;
    }

    /**
     * Optional, like mainModule; the last non-null value passed wins.
     */
    public Builder contentModule(ContentModule contentModule) {
      Preconditions.checkNotNull(contentModule);
      this.contentModule = contentModule;
      return this;
    }
  }
}
