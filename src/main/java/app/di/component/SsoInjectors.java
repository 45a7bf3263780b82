/*
 * Wires the two sign-in activities and their fragments by hand: addTo registers one shared
 * activity factory Provider, injectActivity gives each activity a fresh fragment injector, and
 * that injector routes every listed fragment class to injectFragment. Both injection paths build a
 * new ViewModelFactory per call, whose creators make each view model with the Application and a
 * new repository around the component's ApiService. Only the component reference is held; every
 * map and factory is rebuilt at each injection.
 */
package app.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import ai.OtpViewModel;

import app.network.di.ApiService;
import app.util.ViewModelFactory;

import com.jalbenia.hindinews.ui.sso.createPassword.CreatePasswordFragment;
import com.jalbenia.hindinews.ui.sso.editProfile.EditProfileFragment;
import com.jalbenia.hindinews.ui.sso.forgotPassword.ForgotPasswordFragment;
import com.jalbenia.hindinews.ui.sso.login.LoginFragment;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterActivity;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterFragment;
import com.jalbenia.hindinews.ui.sso.noEmail.NoEmailActivity;
import com.jalbenia.hindinews.ui.sso.profile.UserProfileFragment;
import com.jalbenia.hindinews.ui.sso.register.RegisterFragment;
import com.jalbenia.hindinews.ui.sso.resetPassword.ResetPasswordFragment;
import com.jalbenia.hindinews.ui.sso.updateProfile.UpdateProfileFragment;
import com.jalbenia.hindinews.ui.sso.validateotp.ValidateOtpFragment;

import createpasswordviewmodel.CreatePasswordViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;

import forgotpasswordviewmodel.ForgotPasswordViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import loginviewmodel.LoginViewModel;

import otpauth.LoginOrRegisterViewModel;

import pf.OtpRepository;
import pf.UpdateProfileRepository;

import profileviewmodel.UserProfileViewModel;

import registerviewmodel.RegisterViewModel;

import repository.ApiRequest;
import repository.LinkOtpRepository;
import repository.OtpRequestCallback;
import repository.PasswordRepository;
import repository.SocialLoginCallback;

import resetviewmodel.ResetPasswordViewModel;

import socialauth.SocialLoginViewModel;

import zh.UpdateProfileViewModel;

/**
 * The injectors of the sign-in screens, in the form of the component's hand-written subcomponents:
 * the two sign-in activities, and the fragments that LoginOrRegisterActivity hosts. Every screen
 * gets a view-model factory for the sign-in view models, each built with its own repository on
 * the component's ApiService.
 */
public final class SsoInjectors {

    /**
     * Source of the Application and ApiService providers; read on each injection, never replaced.
     */
    private final DaggerAppComponent component;

    /** The activities' injector factory, registered in the component's map. */
    public final Provider<AndroidInjector.Factory<?>> activityInjectorProvider = () -> instance -> this::injectActivity;

    public SsoInjectors(DaggerAppComponent component) {
        this.component = component;
    }

    /**
     * Raw map; putting a class already present replaces its Provider, so whichever registration
     * runs last wins.
     */
    public void addTo(Map factories) {
        factories.put(LoginOrRegisterActivity.class, activityInjectorProvider);
        factories.put(NoEmailActivity.class, activityInjectorProvider);
    }

    private void injectActivity(Object object) {
        // The cast throws ClassCastException for anything that is not a DaggerAppCompatActivity;
        // NoEmailActivity gets only this injector, no view-model factory.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((DaggerAppCompatActivity) object, fragmentInjector());
        if (object instanceof LoginOrRegisterActivity) {
            ((LoginOrRegisterActivity) object).viewModelFactory = viewModelFactory();
        }
    }

    private void injectFragment(Object object) {
        // Child fragments get another fresh fragment injector, so nested sign-in fragments are
        // injected the same way.
        DaggerFragment_MembersInjector.injectAndroidInjector((DaggerFragment) object, fragmentInjector());
        // Built before the type check, so a fragment matching no branch, such as
        // EditProfileFragment, gets the injector only and this factory goes unused.
        ViewModelFactory factory = viewModelFactory();
        if (object instanceof LoginOrRegisterFragment) {
            ((LoginOrRegisterFragment) object).viewModelFactory = factory;
        } else if (object instanceof LoginFragment) {
            ((LoginFragment) object).viewModelFactory = factory;
        } else if (object instanceof ValidateOtpFragment) {
            ((ValidateOtpFragment) object).viewModelFactory = factory;
        } else if (object instanceof CreatePasswordFragment) {
            ((CreatePasswordFragment) object).viewModelFactory = factory;
        } else if (object instanceof ForgotPasswordFragment) {
            ((ForgotPasswordFragment) object).viewModelFactory = factory;
        } else if (object instanceof RegisterFragment) {
            ((RegisterFragment) object).viewModelFactory = factory;
        } else if (object instanceof ResetPasswordFragment) {
            ((ResetPasswordFragment) object).viewModelFactory = factory;
        } else if (object instanceof UserProfileFragment) {
            ((UserProfileFragment) object).viewModelFactory = factory;
        } else if (object instanceof UpdateProfileFragment) {
            ((UpdateProfileFragment) object).viewModelFactory = factory;
        }
    }

    /** The injector the sign-in activity hands its fragments. */
    private DispatchingAndroidInjector<Object> fragmentInjector() {
        // One Provider serves all ten classes; each create() returns a method reference to
        // injectFragment, which branches on the runtime type.
        Provider<AndroidInjector.Factory<?>> fragmentInjectorProvider = () -> instance -> this::injectFragment;
        Map factories = new LinkedHashMap<>();
        for (Class<?> type : new Class<?>[]{LoginOrRegisterFragment.class, LoginFragment.class, ValidateOtpFragment.class,
                CreatePasswordFragment.class, ForgotPasswordFragment.class, RegisterFragment.class, ResetPasswordFragment.class,
                UserProfileFragment.class, EditProfileFragment.class, UpdateProfileFragment.class}) {
            factories.put(type, fragmentInjectorProvider);
        }
        // Only class keys are given; the string-keyed map is empty.
        return DispatchingAndroidInjector_Factory.newInstance(Collections.unmodifiableMap(factories), Collections.emptyMap());
    }

    private ViewModelFactory viewModelFactory() {
        // The Application is fetched once per factory and shared by all its view models.
        Application app = component.applicationProvider.get();
        // The ApiService provider itself is captured, so each view model fetches the service when
        // it is created, not when the factory is built.
        Provider<ApiService> api = component.repositoryProvider;
        // A view model class missing from this map has no creator in the returned factory.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>();
        creators.put(SocialLoginViewModel.class, () -> new SocialLoginViewModel(app, new SocialLoginCallback(api.get())));
        creators.put(LoginOrRegisterViewModel.class, () -> new LoginOrRegisterViewModel(app, new OtpRequestCallback(api.get())));
        // LoginViewModel takes two wrappers, each around its own get() of the ApiService.
        creators.put(LoginViewModel.class, () -> new LoginViewModel(app, new ApiRequest(api.get()), new OtpRequestCallback(api.get())));
        creators.put(OtpViewModel.class, () -> new OtpViewModel(app, new OtpRepository(api.get())));
        // The three password view models each get a separate PasswordRepository, not a shared one.
        creators.put(CreatePasswordViewModel.class, () -> new CreatePasswordViewModel(app, new PasswordRepository(api.get())));
        creators.put(ForgotPasswordViewModel.class, () -> new ForgotPasswordViewModel(app, new PasswordRepository(api.get())));
        creators.put(ResetPasswordViewModel.class, () -> new ResetPasswordViewModel(app, new PasswordRepository(api.get())));
        creators.put(RegisterViewModel.class, () -> new RegisterViewModel(app, new LinkOtpRepository(api.get())));
        // UpdateProfileViewModel receives an OtpRepository and an UpdateProfileRepository on two
        // separate ApiService fetches.
        creators.put(UpdateProfileViewModel.class, () -> new UpdateProfileViewModel(app, new OtpRepository(api.get()), new UpdateProfileRepository(api.get())));
        // UserProfileViewModel is the only one given the ApiService directly, with no repository
        // around it.
        creators.put(UserProfileViewModel.class, () -> new UserProfileViewModel(app, api.get()));
        // Unmodifiable wrapper, so the map cannot be changed through it; LinkedHashMap keeps the
        // insertion order.
        return new ViewModelFactory(Collections.unmodifiableMap(creators));
    }
}
