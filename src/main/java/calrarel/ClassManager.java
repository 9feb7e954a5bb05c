/*
 * Maps a class-name string to one static call on one class: reinitClass calls that class's
 * staticClinitSuperClone, and cleanClass calls its staticSuperCleaningRoutine. Both methods test
 * the same keys in the same order as an if-else chain, so each name reaches at most one class, and
 * a name not in the chain does nothing. Keys are matched by exact, case-sensitive equals, and
 * names in the com.jalrolix.mchat.main package must be passed fully qualified. The class holds no
 * state and does not track which classes have already been reinitialised or cleaned.
 */
package calrarel;

import com.jalrolix.mchat.main.GiftScreen;
import com.jalrolix.mchat.main.AccountScreen;
import com.jalrolix.mchat.main.ProgressDialog;
import com.jalrolix.mchat.main.PasswordScreen;
import com.jalrolix.mchat.main.InfoScreen;
import com.jalrolix.mchat.main.ScreenManager;
import com.jalrolix.mchat.main.TwoButtonDialog;
import com.jalrolix.mchat.main.InviteFriendForm;
import com.jalrolix.mchat.main.LogoSplash;
import com.jalrolix.mchat.main.MusicListScreen;
import com.jalrolix.mchat.main.AppScreen;
import com.jalrolix.mchat.main.RootScreenManager;
import com.jalrolix.mchat.main.AlertDialog;
import com.jalrolix.mchat.main.SongSearchScreen;
import com.jalrolix.mchat.main.RingtoneListScreen;
import com.jalrolix.mchat.main.MainController;
import com.jalrolix.mchat.main.RingbackSetupScreen;
import com.jalrolix.mchat.main.LoginScreen;
import com.jalrolix.mchat.main.mChatMIDlet;
import com.jalrolix.mchat.main.RequestThread;
import com.jalrolix.mchat.main.SmsConfirmScreen;
import com.jalrolix.mchat.main.ThemeScreen;

import unnamed.Browser;
import unnamed.Code;
import unnamed.SongTable;
import unnamed.ButtonItem;
import unnamed.Widget;
import unnamed.BitmapFont;
import unnamed.Base64Encoder;
import unnamed.UiUtils;
import unnamed.Settings;
import unnamed.EditableList;
import unnamed.MultiTapField;
import unnamed.UiFont;
import unnamed.ItemMenu;
import unnamed.PlayerPanel;
import unnamed.SubMenuList;
import unnamed.TextItem;
import unnamed.CheckItem;
import unnamed.PlatformFont;
import unnamed.PlayerController;
import unnamed.SymbolPicker;
import unnamed.ItemList;
import unnamed.ba;
import unnamed.DownloadTask;
import unnamed.ConnectionInputStream;
import unnamed.EngineHelper;
import unnamed.Page;
import unnamed.DownloadStore;
import unnamed.AppEngine;
import unnamed.bh$1;
import unnamed.bh$2;
import unnamed.Overlay;
import unnamed.StyledMenu;
import unnamed.UrlBuilder;
import unnamed.ThemePicker;
import unnamed.DataService;
import unnamed.LoadRequest;
import unnamed.CheckableItem;
import unnamed.CyclicList;
import unnamed.ListMenu;
import unnamed.Scene;
import unnamed.TextScrollPanel;
import unnamed.WrappedTextPanel;
import unnamed.FocusItem;
import unnamed.ScreenController;
import unnamed.SoftKeyMenu;
import unnamed.ChatTheme;

// The four public classes missing from part 001 play these runtime names: ct = RootScreenManager
// (root tab container), cu = AlertDialog (one-button message dialog), d = SongSearchScreen,
// dm = RingbackSetupScreen (song ringback setup).
// Dispatches static re-initialisation and cleanup to classes identified by their runtime names.
public abstract class ClassManager
{

    /**
     * Runs staticClinitSuperClone on the class whose key equals className and returns nothing. The
     * lookup compares strings one by one from the top, so a key near the end such as "bk" only
     * matches after every earlier equals test has failed. A null className throws
     * NullPointerException at the first comparison. An empty or unknown name falls through every
     * branch and is ignored with no error, so a misspelled key fails silently.
     */
    public static void reinitClass(String className)
    {
        // Short keys and fully qualified keys are separate entries that point to different
        // classes. For example, "h" reaches unnamed.MainCanvas while "com.jalrolix.mchat.main.h"
        // reaches LoginScreen, and "bi" reaches unnamed.bi while "com.jalrolix.mchat.main.bi"
        // reaches ProgressDialog. Passing a bare simple name for a main-package class therefore
        // reinitialises the wrong class, or nothing at all for a key such as "dk" that has no
        // short entry. Key and target do not always match by name: "bh" reaches AppEngine, but
        // "bj" and "bk" reach bh$1 and bh$2.
        if(className.equals("a"))
            SongTable.staticClinitSuperClone();
        else
        if(className.equals("aa"))
            ButtonItem.staticClinitSuperClone();
        else
        if(className.equals("ab"))
            Widget.staticClinitSuperClone();
        else
        if(className.equals("ad"))
            BitmapFont.staticClinitSuperClone();
        else
        if(className.equals("ae"))
            Base64Encoder.staticClinitSuperClone();
        else
        if(className.equals("af"))
            UiUtils.staticClinitSuperClone();
        else
        if(className.equals("ah"))
            Settings.staticClinitSuperClone();
        else
        if(className.equals("ai"))
            EditableList.staticClinitSuperClone();
        else
        if(className.equals("aj"))
            MultiTapField.staticClinitSuperClone();
        else
        if(className.equals("ak"))
            UiFont.staticClinitSuperClone();
        else
        if(className.equals("al"))
            ItemMenu.staticClinitSuperClone();
        else
        if(className.equals("am"))
            PlayerPanel.staticClinitSuperClone();
        else
        if(className.equals("an"))
            SubMenuList.staticClinitSuperClone();
        else
        if(className.equals("ao"))
            TextItem.staticClinitSuperClone();
        else
        if(className.equals("ap"))
            CheckItem.staticClinitSuperClone();
        else
        if(className.equals("ar"))
            PlatformFont.staticClinitSuperClone();
        else
        if(className.equals("at"))
            PlayerController.staticClinitSuperClone();
        else
        if(className.equals("au"))
            SymbolPicker.staticClinitSuperClone();
        else
        if(className.equals("b"))
            ItemList.staticClinitSuperClone();
        else
        if(className.equals("c"))
            Overlay.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.aa"))
            com.jalrolix.mchat.main.HelpScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.ab"))
            com.jalrolix.mchat.main.SoftKeyDialog.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.ac"))
            GiftScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.ar"))
            com.jalrolix.mchat.main.TrialListenScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.at"))
            com.jalrolix.mchat.main.TopMusicScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.bf"))
            AccountScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.bi"))
            ProgressDialog.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.bj"))
            PasswordScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.bl"))
            InfoScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.br"))
            ScreenManager.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.bt"))
            TwoButtonDialog.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.bz"))
            InviteFriendForm.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.c"))
            com.jalrolix.mchat.main.SongInfoScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.cf"))
            LogoSplash.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.cg"))
            MusicListScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.cl"))
            AppScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.ct"))
            RootScreenManager.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.cu"))
            AlertDialog.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.d"))
            SongSearchScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.di"))
            RingtoneListScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.dk"))
            MainController.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.dm"))
            RingbackSetupScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.h"))
            LoginScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.mChatMIDlet"))
            mChatMIDlet.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.p"))
            RequestThread.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.q"))
            SmsConfirmScreen.staticClinitSuperClone();
        else
        if(className.equals("com.jalrolix.mchat.main.u"))
            ThemeScreen.staticClinitSuperClone();
        else
        if(className.equals("e"))
            StyledMenu.staticClinitSuperClone();
        else
        if(className.equals("f"))
            UrlBuilder.staticClinitSuperClone();
        else
        if(className.equals("g"))
            ThemePicker.staticClinitSuperClone();
        else
        if(className.equals("h"))
            unnamed.MainCanvas.staticClinitSuperClone();
        else
        if(className.equals("i"))
            DataService.staticClinitSuperClone();
        else
        if(className.equals("j"))
            LoadRequest.staticClinitSuperClone();
        else
        if(className.equals("k"))
            CheckableItem.staticClinitSuperClone();
        else
        if(className.equals("l"))
            CyclicList.staticClinitSuperClone();
        else
        if(className.equals("m"))
            ListMenu.staticClinitSuperClone();
        else
        if(className.equals("o"))
            Scene.staticClinitSuperClone();
        else
        if(className.equals("p"))
            unnamed.NetworkLoader.staticClinitSuperClone();
        else
        if(className.equals("r"))
            TextScrollPanel.staticClinitSuperClone();
        else
        if(className.equals("s"))
            WrappedTextPanel.staticClinitSuperClone();
        else
        if(className.equals("t"))
            FocusItem.staticClinitSuperClone();
        else
        if(className.equals("v"))
            ScreenController.staticClinitSuperClone();
        else
        if(className.equals("w"))
            SoftKeyMenu.staticClinitSuperClone();
        else
        if(className.equals("x"))
            ChatTheme.staticClinitSuperClone();
        else
        if(className.equals("ba"))
            ba.staticClinitSuperClone();
        else
        if(className.equals("Browser"))
            Browser.staticClinitSuperClone();
        else
        if(className.equals("bb"))
            DownloadTask.staticClinitSuperClone();
        else
        if(className.equals("Code"))
            Code.staticClinitSuperClone();
        else
        if(className.equals("bc"))
            ConnectionInputStream.staticClinitSuperClone();
        else
        if(className.equals("bd"))
            EngineHelper.staticClinitSuperClone();
        else
        if(className.equals("be"))
            Page.staticClinitSuperClone();
        else
        if(className.equals("bf"))
            unnamed.PageView.staticClinitSuperClone();
        else
        if(className.equals("bg"))
            DownloadStore.staticClinitSuperClone();
        else
        if(className.equals("bh"))
            AppEngine.staticClinitSuperClone();
        else
        if(className.equals("bi"))
            unnamed.bi.staticClinitSuperClone();
        else
        if(className.equals("bj"))
            bh$1.staticClinitSuperClone();
        else
        if(className.equals("bk"))
            bh$2.staticClinitSuperClone();
    }

    /**
     * Mirrors reinitClass but calls staticSuperCleaningRoutine, with the same keys in the same
     * order and the same handling of null (NullPointerException) and unknown names (silently
     * ignored). Adding or renaming a key in one method but not the other leaves a class that can
     * be reinitialised but never cleaned, or the reverse, and nothing signals the mismatch.
     */
    public static void cleanClass(String className)
    {
        // Each key resolves here exactly as in reinitClass. For example, "Browser" and "Code"
        // match only with their capital letters, so "browser" reaches no branch, and "bf" reaches
        // unnamed.PageView whereas "com.jalrolix.mchat.main.bf" reaches AccountScreen.
        if(className.equals("a"))
            SongTable.staticSuperCleaningRoutine();
        else
        if(className.equals("aa"))
            ButtonItem.staticSuperCleaningRoutine();
        else
        if(className.equals("ab"))
            Widget.staticSuperCleaningRoutine();
        else
        if(className.equals("ad"))
            BitmapFont.staticSuperCleaningRoutine();
        else
        if(className.equals("ae"))
            Base64Encoder.staticSuperCleaningRoutine();
        else
        if(className.equals("af"))
            UiUtils.staticSuperCleaningRoutine();
        else
        if(className.equals("ah"))
            Settings.staticSuperCleaningRoutine();
        else
        if(className.equals("ai"))
            EditableList.staticSuperCleaningRoutine();
        else
        if(className.equals("aj"))
            MultiTapField.staticSuperCleaningRoutine();
        else
        if(className.equals("ak"))
            UiFont.staticSuperCleaningRoutine();
        else
        if(className.equals("al"))
            ItemMenu.staticSuperCleaningRoutine();
        else
        if(className.equals("am"))
            PlayerPanel.staticSuperCleaningRoutine();
        else
        if(className.equals("an"))
            SubMenuList.staticSuperCleaningRoutine();
        else
        if(className.equals("ao"))
            TextItem.staticSuperCleaningRoutine();
        else
        if(className.equals("ap"))
            CheckItem.staticSuperCleaningRoutine();
        else
        if(className.equals("ar"))
            PlatformFont.staticSuperCleaningRoutine();
        else
        if(className.equals("at"))
            PlayerController.staticSuperCleaningRoutine();
        else
        if(className.equals("au"))
            SymbolPicker.staticSuperCleaningRoutine();
        else
        if(className.equals("b"))
            ItemList.staticSuperCleaningRoutine();
        else
        if(className.equals("c"))
            Overlay.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.aa"))
            com.jalrolix.mchat.main.HelpScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.ab"))
            com.jalrolix.mchat.main.SoftKeyDialog.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.ac"))
            GiftScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.ar"))
            com.jalrolix.mchat.main.TrialListenScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.at"))
            com.jalrolix.mchat.main.TopMusicScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.bf"))
            AccountScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.bi"))
            ProgressDialog.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.bj"))
            PasswordScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.bl"))
            InfoScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.br"))
            ScreenManager.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.bt"))
            TwoButtonDialog.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.bz"))
            InviteFriendForm.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.c"))
            com.jalrolix.mchat.main.SongInfoScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.cf"))
            LogoSplash.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.cg"))
            MusicListScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.cl"))
            AppScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.ct"))
            RootScreenManager.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.cu"))
            AlertDialog.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.d"))
            SongSearchScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.di"))
            RingtoneListScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.dk"))
            MainController.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.dm"))
            RingbackSetupScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.h"))
            LoginScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.mChatMIDlet"))
            mChatMIDlet.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.p"))
            RequestThread.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.q"))
            SmsConfirmScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("com.jalrolix.mchat.main.u"))
            ThemeScreen.staticSuperCleaningRoutine();
        else
        if(className.equals("e"))
            StyledMenu.staticSuperCleaningRoutine();
        else
        if(className.equals("f"))
            UrlBuilder.staticSuperCleaningRoutine();
        else
        if(className.equals("g"))
            ThemePicker.staticSuperCleaningRoutine();
        else
        if(className.equals("h"))
            unnamed.MainCanvas.staticSuperCleaningRoutine();
        else
        if(className.equals("i"))
            DataService.staticSuperCleaningRoutine();
        else
        if(className.equals("j"))
            LoadRequest.staticSuperCleaningRoutine();
        else
        if(className.equals("k"))
            CheckableItem.staticSuperCleaningRoutine();
        else
        if(className.equals("l"))
            CyclicList.staticSuperCleaningRoutine();
        else
        if(className.equals("m"))
            ListMenu.staticSuperCleaningRoutine();
        else
        if(className.equals("o"))
            Scene.staticSuperCleaningRoutine();
        else
        if(className.equals("p"))
            unnamed.NetworkLoader.staticSuperCleaningRoutine();
        else
        if(className.equals("r"))
            TextScrollPanel.staticSuperCleaningRoutine();
        else
        if(className.equals("s"))
            WrappedTextPanel.staticSuperCleaningRoutine();
        else
        if(className.equals("t"))
            FocusItem.staticSuperCleaningRoutine();
        else
        if(className.equals("v"))
            ScreenController.staticSuperCleaningRoutine();
        else
        if(className.equals("w"))
            SoftKeyMenu.staticSuperCleaningRoutine();
        else
        if(className.equals("x"))
            ChatTheme.staticSuperCleaningRoutine();
        else
        if(className.equals("ba"))
            ba.staticSuperCleaningRoutine();
        else
        if(className.equals("Browser"))
            Browser.staticSuperCleaningRoutine();
        else
        if(className.equals("bb"))
            DownloadTask.staticSuperCleaningRoutine();
        else
        if(className.equals("Code"))
            Code.staticSuperCleaningRoutine();
        else
        if(className.equals("bc"))
            ConnectionInputStream.staticSuperCleaningRoutine();
        else
        if(className.equals("bd"))
            EngineHelper.staticSuperCleaningRoutine();
        else
        if(className.equals("be"))
            Page.staticSuperCleaningRoutine();
        else
        if(className.equals("bf"))
            unnamed.PageView.staticSuperCleaningRoutine();
        else
        if(className.equals("bg"))
            DownloadStore.staticSuperCleaningRoutine();
        else
        if(className.equals("bh"))
            AppEngine.staticSuperCleaningRoutine();
        else
        if(className.equals("bi"))
            unnamed.bi.staticSuperCleaningRoutine();
        else
        if(className.equals("bj"))
            bh$1.staticSuperCleaningRoutine();
        else
        if(className.equals("bk"))
            bh$2.staticSuperCleaningRoutine();
    }
}
