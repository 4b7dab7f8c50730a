/*
 * Turns a parsed Config into the app's screens: one login section, chosen by the class of
 * config.login, and one web page for each section whose decremented type is 0. registerInjections
 * fills the buckets of the shared InjectionRegistry, and createLoginSection and createSections
 * then build the pages that use those indexes. Each web page and the forced pre-login page get
 * their nav bar from createBinding, which picks a header and a layout and hands both to createRow.
 * createRow calls buildItems for the left and right buttons. setUserAgentSuffix must run before
 * any web or persistent login page is built, and image mappers and the cart repository are fetched
 * from the dependency container each time one is needed.
 */
package app.checkout;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.internal.e_2;

import app.builder.SectionsBuilder;
import app.callback.CallbackAction;
import app.cart.CartButtonItem;
import app.cart.ClickableButton;
import app.cart.CountLabelStyle;
import app.cart.MultiStateButton;
import app.cart.NavbarButtonStyle;
import app.common.AppConstants;
import app.config2.BarButtonBarcodeScanner;
import app.config2.BarButtonCart;
import app.config2.BarButtonCartActionScript;
import app.config2.BarButtonCartActionUrl;
import app.config2.BarButtonCartVisual;
import app.config2.BarButtonCartVisualColored;
import app.config2.BarButtonCartVisualNonColored;
import app.config2.BarButtonBase;
import app.config2.BarButtonMenuHamburger;
import app.config2.BarButtonMenuJsScript;
import app.config2.BarButtonMenuJsSelector;
import app.config2.BarButtonMultiState;
import app.config2.BarButtonNativeCallback;
import app.config2.BarButtonShortcut;
import app.config2.BarButtonToggleJsScript;
import app.config2.BarButtonToggleJsSelector;
import app.config2.Config;
import app.config2.ConfigFeature;
import app.config2.ConfigFeatureCart;
import app.config2.ConfigLogin;
import app.config2.ConfigLoginBase;
import app.config2.ConfigLoginForcePreLogin;
import app.config2.ConfigLoginPersistent;
import app.config2.ConfigNavigationBarImage;
import app.config2.ConfigNavigationBarSection;
import app.config2.ConfigSection;
import app.config2.ConfigStyle;
import app.config2.ConfigUtils;
import app.config2.ConfigWebContents;
import app.config2.DefaultConfigImage;
import app.config2.MenuItem;
import app.core2.CartRepository2;
import app.header.HeaderController;
import app.header.ImageHeader;
import app.header.TitleHeader;
import image.ImageSource;
import app.injection.CartValueInjection;
import app.injection.Injection;
import app.injection.InjectionBucket;
import app.injection.InjectionRegistry;
import app.injection.InjectionRepository;
import loginsection.LoginSection;
import app.mapper.ImageMapper;
import app.navbar.NavBar;
import app.navbar.NavBarController;
import app.navbar.TabListener;
import app.section.WebSectionPage;
import app.section.web.WebPageConfig;
import app.image.ConfigImage;
import app.tabbar.TabBarItem;
import app.tab.TabData;
import app.tabbar.CartCounterType;
import app.webview.util.UtilsKt;
import di.KoinApp;
import di.KoinScope;
import di.KoinScopeOwner;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import login.multistep.HiddenMultiStepLoginConfig;
import login.multistep.MultiStepLoginConfig;
import login.multistep.MultiStepLoginView;
import login.multistep.NoLoginSection;
import login.multistep.PersistentLoginView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.ContentFactory;
import ui.Factory;
import ui.SideFactory;
import ui.SideListAction;
import app.section.web.NavItem;

/**
 * Builds login and web sections, their nav bars and their script injections from a Config.
 * Injection buckets are keyed by section index, with -1 for the login page.
 */
public final class SectionsBuilderImpl implements SectionsBuilder, KoinApp {
    /**
     * Context passed to every page, header and button this builder creates.
     */
    public final AppCompatActivity activity;
    /**
     * Shared registry whose buckets registerInjections and addInjections append to, one bucket per
     * index from getBucket.
     */
    public final InjectionRegistry injections;
    /**
     * Supplies every script put into the buckets, as well as the injection list handed directly to
     * the login pages.
     */
    public final InjectionRepository injectionFactory;
    /**
     * Stays null until setUserAgentSuffix is called, and every page builder below reads it and
     * throws while it is still null.
     */
    public String userAgentSuffix;

    /**
     * Only stores the three collaborators. The user agent suffix is set later and separately, so a
     * new builder cannot build web pages yet.
     */
    public SectionsBuilderImpl(AppCompatActivity context, InjectionRegistry injectionsRepository, InjectionRepository injectionFactory) {
        this.activity = context;
        this.injections = injectionsRepository;
        this.injectionFactory = injectionFactory;
    }

    /**
     * Fills bucket -1 according to the login kind, then one bucket per section. A ConfigLoginBase,
     * or a login of any other kind including null, leaves bucket -1 untouched here. This method
     * only adds to buckets and never clears them, so a second call adds every injection again.
     */
    @Override
    public void registerInjections(Config config) {
        ConfigLogin confLogin = config.login;
        if (confLogin instanceof ConfigLoginForcePreLogin) {
            // For a forced pre-login, the pre-login page is treated like a full section at index
            // -1, so it also gets the session injection that addInjections keeps for -1 in this
            // case.
            this.addInjections(config, -1, ((ConfigLoginForcePreLogin) confLogin).preLoginData);
        } else if (confLogin instanceof ConfigLoginPersistent) {
            // The persistent login bucket gets the base and config-wide scripts only. It gets none
            // of the per-section contents, URL, type, session or cart injections that
            // addInjections adds.
            InjectionBucket bucket = this.injections.getBucket(-1);
            // The three base scripts go in first here as well, so they come before the config-wide
            // ones, just as in addInjections.
            InjectionRepository factory = this.injectionFactory;
            bucket.addInjection(factory.getDefaultScript());
            bucket.addInjection(factory.getInitScript());
            bucket.addInjection(factory.getFallbackScript());

            bucket.addInjections(factory.getInjectionsFor(config));
            bucket.addInjection(factory.createInjection(config));
        } else if (confLogin instanceof ConfigLoginBase) {
        }

        // This counts every section whatever its type, so bucket i always belongs to the section
        // at position i in config.sections.
        int i = 0;
        // A section that createSections later skips or rejects still gets a bucket, and
        // addInjections reads its webContents, so every section needs webContents even when it is
        // not a web page.
        for (ConfigSection section : config.sections) {
            this.addInjections(config, i++, section);
        }
    }

    /**
     * Chooses the login page by the class of config.login: a multi-step web login for a forced
     * pre-login, a hidden persistent login view, or a NoLoginSection for a base login or null. Any
     * other ConfigLogin subclass throws NoWhenBranchMatchedException.
     */
    @Override
    public LoginSection createLoginSection(Config config) {
        ConfigLogin confLogin = config.login;
        InjectionRepository factory = this.injectionFactory;
        if (confLogin instanceof ConfigLoginForcePreLogin) {
            AppCompatActivity context = this.activity;
            ConfigLoginForcePreLogin item = (ConfigLoginForcePreLogin) confLogin;

            // The pre-login page builds its nav bar from preLoginData, so the section-then-config
            // fallback in createBinding applies to it too.
            NavBar binding = this.createBinding(config, item.preLoginData);
            // The target logged-in URL comes from loginData2, not from preLoginData, and the
            // listed URLs are passed on to be hidden.
            MultiStepLoginConfig conf = new MultiStepLoginConfig(item.loginData2.targetLoggedInUrl, item.urlsToHide);
            String userAgent = this.userAgentSuffix;
            // setUserAgentSuffix must have been called before building. When it was not, this
            // branch ends in a throw and builds no page.
            if (userAgent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userAgentSuffix");
                throw null;
            }
            // Web settings are derived from the pre-login section together with the config-wide
            // external link policy, the style and the user agent suffix.
            WebPageConfig webPageConfig = UtilsKt.buildWebViewConfig(item.preLoginData, config.externalLinksPolitics, config.style, userAgent);
            // The login page is given the factory's injection list for the whole config, taken
            // directly from the factory at this point.
            List<Injection> injections = factory.getInjections(config);
            return new MultiStepLoginView(context, binding, conf, webPageConfig, injections);
        } else if (confLogin instanceof ConfigLoginPersistent) {
            AppCompatActivity context = this.activity;
            ConfigLoginPersistent item = (ConfigLoginPersistent) confLogin;

            // Only the logged-in target URL is passed, because this login page gets no nav bar and
            // no web page config, only the user agent suffix and injections.
            HiddenMultiStepLoginConfig config1 = new HiddenMultiStepLoginConfig(item.loginData.targetLoggedInUrl);
            String userAgent = this.userAgentSuffix;

            if (userAgent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userAgentSuffix");
                throw null;
            }

            List<Injection> injections = factory.getInjections(config);

            // Uses the same injection list as the pre-login branch, obtained from getInjections
            // for the whole config.
            return new PersistentLoginView(context, config1, userAgent, injections);
        } else if (confLogin instanceof ConfigLoginBase || confLogin == null) {
            AppCompatActivity context = this.activity;

            // Needs no user agent suffix, so this branch works even before setUserAgentSuffix has
            // been called.
            return new NoLoginSection(context);
        } else {
            // Null is handled by the branch above, so only an unknown subclass of ConfigLogin can
            // reach this throw.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Stored as given, and a later call changes the suffix only for pages built after it.
     */
    @Override
    public void setUserAgentSuffix(String userAgent) {
        this.userAgentSuffix = userAgent;
    }

    /**
     * The container lookups below use this context's root scope unless this object is also a
     * KoinScopeOwner, in which case they use its own scope.
     */
    @Override
    public KoinScope getKoin() {
        return KoinApp.KoinContext.getKoin(this);
    }

    /**
     * Builds the pages in config order, only for decremented type 0. Type 1 throws
     * NotImplementedError, type 2 throws IllegalArgumentException, and any other value is skipped
     * with no page. Page indexes are positions in config.sections: for example, sections with
     * decremented types 0, 5, 0 give pages at indexes 0 and 2, which match their injection
     * buckets.
     */
    @Override
    public ArrayList createSections(Config config) {
        ArrayList<WebSectionPage> result = new ArrayList<WebSectionPage>();

        List<ConfigSection> sections = config.sections;

        Iterator<ConfigSection> iterator = sections.iterator();

        // Position of the current section in config.sections, used both as the page index and to
        // match the injection bucket.
        int i = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // The next index is taken before the branches so that it also advances for skipped
            // sections.
            int i2 = i + 1;

            ConfigSection item2 = (ConfigSection) item;
            // The branches below compare the decremented value, never item2.type itself.
            int sectionType = ConfigUtils.decrement(item2.type);

            if (sectionType == 0) {
                AppCompatActivity context = this.activity;
                // The nav bar is built before the user agent check, so a missing suffix throws
                // only after this binding has been created.
                NavBar binding = this.createBinding(config, item2);

                String userAgent = this.userAgentSuffix;
                if (userAgent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userAgentSuffix");
                    throw null;
                }
                // Each section gets its own web settings, combined with the config-wide link
                // policy and style.
                WebPageConfig webPageConfig = UtilsKt.buildWebViewConfig(item2, config.externalLinksPolitics, config.style, userAgent);
                TabData tabData;
                // a tab bar entry is only needed when there is more than one section
                if (sections.size() > 1) {
                    String title = item2.title;
                    // A tab entry needs a title and an icon, while the active icon may be absent.
                    Intrinsics.checkNotNull(title);

                    ConfigImage image = item2.image;
                    Intrinsics.checkNotNull(image);
                    // toModel passes the image to the mapper, so a section with several sections
                    // around it must have an image configured.
                    ImageSource icon = this.toModel(image);

                    ImageSource activeIcon = this.toNullableModel(item2.activeImage);
                    // Stays null when no feature is a cart feature, and then the tab shows no
                    // counter.
                    ConfigFeatureCart cartItem = null;
                    // The first cart feature wins, and later ones are ignored.
                    for (ConfigFeature feature : item2.features) {
                        if (feature instanceof ConfigFeatureCart) {
                            cartItem = (ConfigFeatureCart) feature;
                            break;
                        }
                    }
                    // Without a cart feature the tab shows no counter. With one, shouldShowZero
                    // decides whether a zero count is shown or hidden.
                    CartCounterType counterType = cartItem != null ? (cartItem.shouldShowZero ? CartCounterType.SHOW_ZERO : CartCounterType.NON_ZERO_ONLY) : CartCounterType.NO;
                    tabData = new TabBarItem(icon, activeIcon, counterType, title);
                } else {
                    // With a single section, neither title nor image is needed, and the page gets
                    // the shared NO_TAB_DATA constant.
                    tabData = AppConstants.NO_TAB_DATA;
                }

                String name = item2.url;
                // i is this section's position, the same index that registerInjections used for
                // its bucket.
                result.add(new WebSectionPage(context, i, binding, webPageConfig, tabData, name));
            } else if (sectionType == 1) {
                throw new NotImplementedError("An operation is not implemented.");
            } else if (sectionType == 2) {
                throw new IllegalArgumentException("It's not expected at the moment to generate a Login page here");
            }
            i = i2;
        }
        // Empty when config.sections is empty or contains no section of decremented type 0.
        return result;
    }

    /**
     * Turns bar button configs into view items in their given order; unknown item types are
     * dropped without error. Icons are required, and active icons may be null. sideToOpenOnClick
     * decides which drawer a hamburger opens.
     */
    public final ArrayList buildItems(List<? extends BarButtonBase> configItems, ConfigStyle configStyle, SideFactory.Side sideToOpenOnClick) {
        // Holds ClickableButton, MultiStateButton and CartButtonItem objects together, which is
        // why the list is untyped.
        ArrayList<Object> buttons = new ArrayList<Object>();
        for (BarButtonBase item : configItems) {
            ClickableButton button;
            // Shortcut buttons pass item2.url to an e_2 with 0 as its second argument, the same
            // way the cart URL action below does.
            if (item instanceof BarButtonShortcut) {
                AppCompatActivity context = this.activity;
                BarButtonShortcut item2 = (BarButtonShortcut) item;

                ImageSource model = this.toModel(item2.icon);
                ImageSource modelActive = this.toNullableModel(item2.activeIcon);
                String id = item2.url;

                e_2 factory = new e_2(id, 0);
                button = new ClickableButton(context, model, modelActive, factory, configStyle, item.getId());
            } else if (item instanceof BarButtonToggleJsSelector) {
                AppCompatActivity context = this.activity;
                BarButtonToggleJsSelector item2 = (BarButtonToggleJsSelector) item;

                ImageSource activeImage = this.toModel(item2.icon);
                ImageSource selectorImage = this.toNullableModel(item2.activeIcon);
                String selector = item2.jsSelector;

                TabListener tabListener = new TabListener(selector);
                button = new ClickableButton(context, activeImage, selectorImage, tabListener, configStyle, item.getId());
            } else if (item instanceof BarButtonToggleJsScript) {
                AppCompatActivity activity = this.activity;
                BarButtonToggleJsScript item2 = (BarButtonToggleJsScript) item;
                ImageSource selectorImage = this.toModel(item2.icon);

                ImageSource activeImage = this.toNullableModel(item2.activeIcon);
                String selector = item2.jsScript;

                ContentFactory contentFactory = new ContentFactory(selector, 0);
                button = new ClickableButton(activity, selectorImage, activeImage, contentFactory, configStyle, item.getId());
            } else if (item instanceof BarButtonMenuJsScript) {
                AppCompatActivity activity = this.activity;

                BarButtonMenuJsScript item2 = (BarButtonMenuJsScript) item;
                ImageSource decrementedType = this.toModel(item2.icon);

                ImageSource activeIcon = this.toNullableModel(item2.activeIcon);

                String script = item2.jsScript;

                ContentFactory contentFactory = new ContentFactory(script, 0);

                button = new ClickableButton(activity, decrementedType, activeIcon, contentFactory, configStyle, item.getId());
            } else if (item instanceof BarButtonMenuJsSelector) {
                AppCompatActivity activity = this.activity;
                BarButtonMenuJsSelector item2 = (BarButtonMenuJsSelector) item;

                ImageSource activeImage = this.toModel(item2.icon);

                ImageSource selectorImage = this.toNullableModel(item2.activeIcon);

                String selector = item2.jsSelector;

                TabListener tabListener = new TabListener(selector);
                button = new ClickableButton(activity, activeImage, selectorImage, tabListener, configStyle, item.getId());
            } else if (item instanceof BarButtonMenuHamburger) {
                AppCompatActivity activity = this.activity;
                BarButtonMenuHamburger item2 = (BarButtonMenuHamburger) item;

                ImageSource menuImage = this.toModel(item2.icon);

                ImageSource activeImage = this.toNullableModel(item2.activeIcon);
                SideFactory sideFactory = new SideFactory(sideToOpenOnClick);

                List<MenuItem> menuItems = item2.menuItems;
                List<MenuItem> menuItemsList = menuItems;

                // Capacity is the size of the menu list, or 10 when it is not a Collection.
                ArrayList<NavItem> itemList = new ArrayList<NavItem>(CollectionsKt.collectionSizeOrDefault(menuItems, 10));

                // Each menu entry keeps its position. A missing image gives an entry with no icon.
                for (MenuItem sideItem : menuItemsList) {
                    // Title and link are passed through without checks.
                    String str = sideItem.title;

                    ImageSource icon = this.toNullableModel(sideItem.image);
                    String str2 = sideItem.link;
                    itemList.add(new NavItem(str, str2, icon));
                }
                final SideListAction sideListAction = new SideListAction(sideToOpenOnClick, itemList);
                // Only the hamburger button passes a seventh argument, the side list action that
                // carries the drawer's entries.
                button = new ClickableButton(activity, menuImage, activeImage, sideFactory, configStyle, item.getId(), sideListAction);
            } else if (item instanceof BarButtonBarcodeScanner) {
                AppCompatActivity activity = this.activity;
                BarButtonBarcodeScanner item2 = (BarButtonBarcodeScanner) item;

                ImageSource model = this.toModel(item2.icon);

                ImageSource modelActive = this.toNullableModel(item2.activeIcon);

                String id = item2.urlPattern;

                // Unlike the script buttons, which pass 0, the scanner's URL pattern goes to
                // ContentFactory with 1 as the second argument.
                ContentFactory factory = new ContentFactory(id, 1);
                button = new ClickableButton(activity, model, modelActive, factory, configStyle, item.getId());
            } else if (item instanceof BarButtonMultiState) {
                BarButtonMultiState item2 = (BarButtonMultiState) item;

                // The script is passed on as given, and the state list may be empty, in which case
                // the button has no states.
                String script = item2.script;

                // States are built recursively with the same style and drawer side, so a state may
                // itself be a multi-state button.
                ArrayList buttonList = buildItems(item2.states, configStyle, sideToOpenOnClick);
                // Added here and followed by continue, because this is not a ClickableButton and
                // must skip the shared add at the end of the loop.
                MultiStateButton multiStateButton = new MultiStateButton(this.activity, script, buttonList, item.getId());

                buttons.add(multiStateButton);
                continue;
            } else if (item instanceof BarButtonNativeCallback) {
                BarButtonNativeCallback item2 = (BarButtonNativeCallback) item;
                ImageSource icon = this.toModel(item2.icon);
                ImageSource activeImage = this.toNullableModel(item2.activeIcon);

                // All native callback buttons share the NATIVE_CALLBACK action and differ only in
                // their id and icons.
                CallbackAction listener = CallbackAction.NATIVE_CALLBACK;
                String id = item2.id;

                // Unlike the other buttons, this one takes its id from the item's own id field,
                // not from getId().
                button = new ClickableButton(this.activity, icon, activeImage, listener, configStyle, id);
            } else if (item instanceof BarButtonCart) {
                BarButtonCart item3 = (BarButtonCart) item;

                // Styles are chosen by enum ordinal, so reordering the visual type enum changes
                // which style each cart button gets. Only ordinals 0 to 3 are handled; any other
                // throws.
                int ordinal = item3.visual.getType().ordinal();
                // Both icons are read once here, and each style branch below maps them with
                // toModel or toNullableModel.
                ConfigImage activeIcon = item3.activeIcon;
                ConfigImage icon = item3.icon;
                NavbarButtonStyle buttonStyle;
                if (ordinal == 0) {
                    // The right and center styles take the same arguments and differ only in their
                    // class.
                    buttonStyle = new NavbarButtonStyle.RightButtonStyle(
                            this.activity,
                            this.toModel(icon),
                            this.toNullableModel(activeIcon),
                            configStyle.navBarCartButtonTextTopOffset);
                } else if (ordinal == 1) {
                    buttonStyle = new NavbarButtonStyle.CenterButtonStyle(
                            this.activity,
                            this.toModel(icon),
                            this.toNullableModel(activeIcon),
                            configStyle.navBarCartButtonTextTopOffset);
                } else if (ordinal == 2) {
                    ImageSource model = this.toModel(icon);
                    ImageSource modelActive = this.toNullableModel(activeIcon);
                    float offset = configStyle.navBarCartButtonTextTopOffset;
                    // The badge style needs a colour, so a visual that is not the coloured kind
                    // throws here. Color.parseColor throws IllegalArgumentException for a colour
                    // string it cannot parse.
                    BarButtonCartVisual visual = item3.visual;
                    if (visual instanceof BarButtonCartVisualNonColored) {
                        throw new IllegalArgumentException("Attempt to load a counter color from a non-colored cart button - probably a parsing issue");
                    }
                    if (!(visual instanceof BarButtonCartVisualColored)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    buttonStyle = new NavbarButtonStyle.BadgeButtonStyle(
                            this.activity,
                            model,
                            modelActive,
                            offset,
                            Color.parseColor(((BarButtonCartVisualColored) visual).color));
                } else if (ordinal == 3) {
                    // The none style takes the icons alone, without the text top offset.
                    buttonStyle = new NavbarButtonStyle.NoneButtonStyle(
                            this.activity,
                            this.toModel(icon),
                            this.toNullableModel(activeIcon));
                } else {
                    throw new NoWhenBranchMatchedException();
                }

                ConfigImage action3 = item3.action;
                Factory factory;
                // The cart action must be a URL or a script. Anything else, including null,
                // throws.
                if (action3 instanceof BarButtonCartActionUrl) {
                    // A URL action is wrapped the same way as a shortcut button's URL.
                    String url = ((BarButtonCartActionUrl) action3).url;
                    factory = new e_2(url, 0);
                } else {
                    if (!(action3 instanceof BarButtonCartActionScript)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String script = ((BarButtonCartActionScript) action3).script;
                    factory = new ContentFactory(script, 0);
                }

                // shouldShowZero true shows the count even when it is 0, and false hides a count
                // of 0.
                final CountLabelStyle labelStyle = item3.shouldShowZero ? CountLabelStyle.ShowCountStyle.INSTANCE : CountLabelStyle.HideZeroCountStyle.INSTANCE;

                // Resolved from the dependency container for each cart button built. The
                // container's own scope is used when this builder has one.
                CartRepository2 cartRepository = (CartRepository2) ((Object) this instanceof KoinScopeOwner ? ((KoinScopeOwner) (Object) this).getScope() : KoinApp.KoinContext.getKoin(this).registry.rootScope)
                        .get(null, Reflection.getOrCreateKotlinClass(CartRepository2.class), null);

                AppCompatActivity context = this.activity;
                // Every cart button shares the repository type looked up above, so their counters
                // read from the same kind of source.
                CartButtonItem cartButton = new CartButtonItem(context, buttonStyle, factory, labelStyle, cartRepository, configStyle, item.getId());

                buttons.add(cartButton);
                continue;
            } else {
                // Unknown types leave no placeholder, so the remaining buttons keep their relative
                // order.
                continue;
            }

            // Only the ClickableButton branches reach this add, because the multi-state and cart
            // branches add their own button and continue.
            buttons.add(button);
        }
        // Empty when configItems is empty or contains only unknown types.
        return buttons;
    }

    /**
     * Fills one bucket. registerInjections calls it with each section index, and with -1 and
     * preLoginData for a forced pre-login. Every call only appends, and the cart repository is
     * looked up only when a counter selector is present.
     */
    public final void addInjections(Config config, int i, ConfigSection section) {
        // The order of these calls is the order of the injections in the bucket: base scripts,
        // shared ones, section scripts, CSS, removal selectors, config-wide ones, then URL,
        // generic and index-specific ones. The section must have webContents.
        InjectionBucket bucket = this.injections.getBucket(i);
        InjectionRepository factory = this.injectionFactory;
        bucket.addInjection(factory.getDefaultScript());
        bucket.addInjection(factory.getInitScript());
        bucket.addInjection(factory.getFallbackScript());
        bucket.addInjections(factory.getAllInjections());
        // Read without a null check, so a section with no webContents throws NullPointerException
        // on the next line.
        ConfigWebContents contents = section.webContents;

        bucket.addInjections(factory.filterInjections(contents.scripts));
        bucket.addInjection(factory.combineScripts(contents.css));
        bucket.addInjections(factory.mergeInjections(contents.selectorsToRemove));
        bucket.addInjections(factory.getInjectionsFor(config));
        bucket.addInjection(factory.createUrlInjection(config));
        bucket.addInjection(factory.createInjection(config));
        // Receives the bucket index, so the pre-login bucket gets this injection built for -1.
        bucket.addInjection(factory.createInjectionOfType(i, config));

        // with a forced pre-login only its page (index -1) gets this injection, otherwise every section does
        if ((i == -1 && config.login instanceof ConfigLoginForcePreLogin)
                || (i != -1 && !(config.login instanceof ConfigLoginForcePreLogin))) {
            // For example, with a persistent login, sections 0, 1 and so on each get it, while
            // bucket -1 never does, because registerInjections fills -1 without calling this
            // method. With a forced pre-login, only -1 gets it.
            bucket.addInjection(factory.createSessionInjection(config));
        }

        // The cart counter injection is added only when the section names a counter selector.
        String shoppingCartCounterSelector = contents.shoppingCartCounterSelector;
        if (shoppingCartCounterSelector != null) {
            CartRepository2 cart = (CartRepository2) ((Object) this instanceof KoinScopeOwner ? ((KoinScopeOwner) (Object) this).getScope() : KoinApp.KoinContext.getKoin(this).registry.rootScope)
                    .get(null, Reflection.getOrCreateKotlinClass(CartRepository2.class), null);

            // One CartValueInjection is made per section that has a selector, and each holds that
            // selector together with the repository.
            bucket.addInjection(new CartValueInjection(shoppingCartCounterSelector, cart));
        }
    }

    /**
     * The image is required here and is passed to the mapper as given.
     */
    public final ImageSource toModel(ConfigImage image) {
        // Looks up the ImageMapper again on every call instead of keeping it.
        return ((ImageMapper) ((Object) this instanceof KoinScopeOwner ? ((KoinScopeOwner) (Object) this).getScope() : KoinApp.KoinContext.getKoin(this).registry.rootScope)
                .get(null, Reflection.getOrCreateKotlinClass(ImageMapper.class), null)).map(image);
    }

    /**
     * A null image gives null without looking up the mapper.
     */
    public final ImageSource toNullableModel(ConfigImage image) {
        // When the image is present, this does the same lookup and mapping as toModel.
        return (image != null)
                ? ((ImageMapper) ((Object) this instanceof KoinScopeOwner ? ((KoinScopeOwner) (Object) this).getScope() : KoinApp.KoinContext.getKoin(this).registry.rootScope)
                .get(null, Reflection.getOrCreateKotlinClass(ImageMapper.class), null)).map(image) : null;
    }

    /**
     * Left buttons open the left drawer and right buttons the right one, and both sides share the
     * config style.
     */
    public final NavBarController createRow(Config config, ConfigSection configSection, HeaderController view, NavBarController.ButtonLayoutStrategy buttonLayoutStrategy) {
        // The activity and style are shared by the header's controller and by every button built
        // here.
        AppCompatActivity context = this.activity;

        ConfigStyle configStyle = config.style;

        // Each call builds new button objects, so two sections that share a nav bar config still
        // get separate buttons.
        ArrayList submenuLeft = buildItems(configSection.navigationButtons.leftButtons, configStyle, SideFactory.Side.LEFT);
        ArrayList submenuRight = buildItems(configSection.navigationButtons.rightButtons, config.style, SideFactory.Side.RIGHT);

        return new NavBarController(context, configStyle, view, buttonLayoutStrategy, submenuLeft, submenuRight);
    }

    /**
     * Builds one section's nav bar: a title header, an image header or a bare TabListener, chosen
     * by the class of the bar config. Title and image bars go through createRow, which adds the
     * section's buttons. For example, a section with no bar of its own and a config-wide image bar
     * at decremented position 1 gets an ImageHeader with the leading layout.
     */
    public final NavBar createBinding(Config config, ConfigSection configSection) {
        // A section's own nav bar takes precedence, and the config-wide bar is used only when the
        // section has none.
        ConfigImage abstractDecoder = configSection.navigationBar;
        if (abstractDecoder == null) {
            abstractDecoder = config.navigationBar;
        }
        // Leading is the default, and only a decremented position of 0 swaps in the centered
        // strategy.
        NavBarController.ButtonLayoutStrategy leadingLayoutStrategy = NavBarController.ButtonLayoutStrategy.LeadingLayoutStrategy.INSTANCE;
        NavBarController.ButtonLayoutStrategy.CenteredLayoutStrategy centeredLayoutStrategy = NavBarController.ButtonLayoutStrategy.CenteredLayoutStrategy.INSTANCE;
        AppCompatActivity context = this.activity;
        NavBar binding;

        if (abstractDecoder instanceof ConfigNavigationBarSection) {
            int tabBarPosition = ((ConfigNavigationBarSection) abstractDecoder).titlePosition;
            String title = configSection.title;
            // A title bar needs the section's title, so a section without one throws here.
            Intrinsics.checkNotNull(title);
            ConfigStyle style = config.style;
            TitleHeader header = new TitleHeader(context, title, style);
            // position 0 centers the buttons, position 1 keeps the leading layout
            int position = ConfigUtils.decrement(tabBarPosition);
            if (position != 0) {
                if (position != 1) {
                    // Positions other than 0 and 1 throw.
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                leadingLayoutStrategy = centeredLayoutStrategy;
            }
            binding = this.createRow(config, configSection, header, leadingLayoutStrategy);
        } else if (abstractDecoder instanceof ConfigNavigationBarImage) {
            ConfigNavigationBarImage barImage = (ConfigNavigationBarImage) abstractDecoder;
            int tabBarPosition = barImage.titlePosition;
            ConfigStyle style = config.style;
            // The header image is required and goes through toModel, not toNullableModel.
            ImageSource image = this.toModel(barImage.image);
            ImageHeader header = new ImageHeader(context, image, style);
            // The image bar applies the same position rule as the title bar.
            int position = ConfigUtils.decrement(tabBarPosition);
            if (position != 0) {
                if (position != 1) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                leadingLayoutStrategy = centeredLayoutStrategy;
            }
            binding = this.createRow(config, configSection, header, leadingLayoutStrategy);
        } else {
            // DefaultConfigImage gets a bare TabListener with no header or buttons. Any other
            // value, including null from both sources, throws.
            if (!(abstractDecoder instanceof DefaultConfigImage)) {
                throw new NoWhenBranchMatchedException();
            }
            binding = new TabListener((Context) context);
        }
        return binding;
    }
}
