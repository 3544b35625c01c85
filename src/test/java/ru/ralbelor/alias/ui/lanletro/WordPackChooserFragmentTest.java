/*
 * Tests the word pack screen under Robolectric against the static products and purchases lists of
 * BillingClient. Each test fills those lists before opening the screen, and emptyStore clears them
 * afterwards. openPacks waits for WordRepository to publish its packs, then navigates. It then
 * waits until a newer list, published after prices and purchases come in, has replaced the first
 * one and the adapter shows it. Helpers find a pack by name in the adapter and force a layout pass
 * so that pack's row can be read. The tests cover ordering and labels, putting chosen packs into
 * the game, buying through WordPackBuyDialog, and handling purchase updates through
 * PurchaseRestoreListener.
 */
package ru.ralbelor.alias.ui.lanletro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.BillingRepository;
import app.data.ItemRotator;
import app.data.PurchaseRestoreListener;
import app.data.WordRepository;
import app.lanletro.WordPackAdapter;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import extensions.AppExtensions;

import game.WordPack;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.MainActivity;

/**
 * The word packs screen: choosing packs for the game, and prices and purchases against the billing
 * stand-in, which a test fills with its own products and purchases.
 */
@RunWith(RobolectricTestRunner.class)
public class WordPackChooserFragmentTest {
    private MainActivity activity;

    @After
    public void emptyStore() {
        // Both lists are static, so without clearing them one test's products and purchases would
        // carry over into the next.
        BillingClient.products.clear();
        BillingClient.purchases.clear();
    }

    private void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time; each pass advances the looper by 10 ms and then really
        // sleeps 10 ms, so that work finishing on other threads has time to post back.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    private void openPacks() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WordRepository words = AppExtensions.getContainer(activity).wordRepository.getValue();
        // words.words holds the pack list, and null means the list has not been built yet.
        waitFor(() -> words.words.getValue() != null);
        List<WordPack> built = words.words.getValue();
        activity.getNavController().navigate(R.id.wordPackChooserFragment);
        // The packs are published again once prices and purchases are fetched.
        waitFor(() -> words.words.getValue() != built && adapter() != null
                && adapter().packs.equals(words.words.getValue()));
    }

    private int destination() {
        // A full second of looper time lets a navigation started by a click finish before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.getNavController().getCurrentDestination().getId();
    }

    private WordPackAdapter adapter() {
        View rv = activity.findViewById(R.id.rv);
        // Null until the screen's list view is inflated, which openPacks relies on while it polls.
        return rv == null ? null : (WordPackAdapter) ((RecyclerView) rv).getAdapter();
    }

    private WordPack pack(String name) {
        for (WordPack pack : adapter().packs) {
            if (pack.name.equals(name)) {
                return pack;
            }
        }
        // Null when no pack has that name, as for the all-packs offer once everything is owned.
        return null;
    }

    private WordPackAdapter.WordPackViewHolder row(String name) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        int position = adapter().packs.indexOf(pack(name));
        // Scrolling, draining and a manual measure and layout at 1080 by 1920 make the
        // RecyclerView bind the row, so findViewHolderForAdapterPosition can reach rows beyond the
        // first screen.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return (WordPackAdapter.WordPackViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    private String title(int id) {
        return activity.getString(id);
    }

    @Test
    public void packsShowSortedWithFreeOnesMarked() {
        openPacks();
        List<String> names = new ArrayList<>();
        for (WordPack pack : adapter().packs) {
            names.add(pack.name);
        }
        // Free packs first (the new one ahead), then by position; then the new paid packs.
        assertEquals(Arrays.asList(title(R.string.tolkien_bundle_title), title(R.string.standard_bundle_title),
                title(R.string.additional_bundle_title), title(R.string.christmas_bundle_title),
                title(R.string.science_bundle_title), title(R.string.cities_bundle_title),
                title(R.string.literature_heroes_bundle_title), title(R.string.fasion_bundle_title),
                title(R.string.marvel_bundle_title), title(R.string.dc_bundle_title)), names.subList(0, 10));

        // The Tolkien pack is free, so its row shows neither a price nor a loader, and it carries
        // the New hint.
        WordPackAdapter.WordPackViewHolder tolkien = row(title(R.string.tolkien_bundle_title));
        assertEquals(View.GONE, tolkien.getBinding().price.getVisibility());
        assertEquals(View.GONE, tolkien.getBinding().loadingIndicator.getVisibility());
        assertEquals("New", tolkien.getBinding().hint.getText().toString());
        // A paid pack the store knows no price for keeps its loader.
        WordPackAdapter.WordPackViewHolder marvel = row(title(R.string.marvel_bundle_title));
        assertEquals(View.GONE, marvel.getBinding().price.getVisibility());
        assertEquals(View.VISIBLE, marvel.getBinding().loadingIndicator.getVisibility());
    }

    @Test
    public void twoSelectedPacksGoToTheGame() {
        openPacks();
        WordPack standard = pack(title(R.string.standard_bundle_title));
        WordPack additional = pack(title(R.string.additional_bundle_title));
        // Each click toggles a pack's selection; the rows are looked up again afterwards, so the
        // checks read the current holders.
        row(standard.name).itemView.performClick();
        row(additional.name).itemView.performClick();
        assertEquals(View.VISIBLE, row(standard.name).getBinding().isSelect.getVisibility());
        assertEquals(View.VISIBLE, row(additional.name).getBinding().isSelect.getVisibility());

        activity.findViewById(R.id.next).performClick();
        assertEquals(R.id.gameSettingsFragment, destination());
        ItemRotator game = AppExtensions.getContainer(activity).getGame();
        // The sections keep the order in which the packs were chosen.
        assertEquals(Arrays.asList(standard, additional), game.sections);
        List<String> words = new ArrayList<>(standard.words);
        words.addAll(additional.words);
        List<String> dealt = new ArrayList<>(game.shuffledWords);
        // Both lists are sorted because the dealt words come shuffled; equal sorted lists mean
        // every word of both packs is dealt exactly as often as it occurs in them.
        Collections.sort(words);
        Collections.sort(dealt);
        assertEquals(words, dealt);
    }

    @Test
    public void nextWithNothingSelectedAsksForAPack() {
        openPacks();
        activity.findViewById(R.id.next).performClick();
        // Without a selection the screen only shows a toast and stays put.
        assertEquals("Choose at least one word pack", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.wordPackChooserFragment, destination());
        assertTrue(AppExtensions.getContainer(activity).getGame().sections.isEmpty());

        // The device's back returns to the teams.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.teamChooserFragment, destination());
    }

    @Test
    public void priceOpensTheBuyDialogAndBuyingEndsUnpaid() throws Exception {
        // A priced product for marvel_wordpack lets the store report a price for that pack.
        BillingClient.products.add(new SkuDetails("{\"productId\":\"marvel_wordpack\",\"type\":\"inapp\",\"price\":\"$1.99\"}"));
        openPacks();
        String marvel = title(R.string.marvel_bundle_title);
        // The price can arrive after openPacks returns, so the test waits for the pack's details.
        waitFor(() -> pack(marvel).details != null);
        TextView price = row(marvel).getBinding().price;
        assertEquals(View.VISIBLE, price.getVisibility());
        assertEquals("Buy for $1.99", price.getText().toString());

        price.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment chooser = activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The dialog is shown from the chooser's child fragment manager, under its class name as
        // the tag.
        WordPackBuyDialog dialog = (WordPackBuyDialog) chooser.getChildFragmentManager().findFragmentByTag("WordPackBuyDialog");
        View view = dialog.requireView();
        assertEquals(marvel, ((TextView) view.findViewById(R.id.name)).getText().toString());
        assertEquals("Buy for $1.99", ((TextView) view.findViewById(R.id.price)).getText().toString());
        // Cleared so that the first BillingRepository log read below comes from the buy click.
        ShadowLog.clear();
        view.findViewById(R.id.buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The flow ran and the store reported no purchase: nothing is bought.
        assertNull(chooser.getChildFragmentManager().findFragmentByTag("WordPackBuyDialog"));
        assertEquals("Billing client not ready", ShadowLog.getLogsForTag("BillingRepository").get(0).msg);
        assertFalse(pack(marvel).isBought);
        // The price stays visible, so the pack can still be bought.
        assertEquals(View.VISIBLE, row(marvel).getBinding().price.getVisibility());
    }

    @Test
    public void purchasesMarkPacksBought() throws Exception {
        // Added before the screen opens, so the first fetch of purchases finds it.
        BillingClient.purchases.add(new Purchase("{\"productId\":\"marvel_wordpack\",\"purchaseState\":0,\"purchaseToken\":\"m1\"}", ""));
        openPacks();
        String marvel = title(R.string.marvel_bundle_title);
        waitFor(() -> pack(marvel).isBought);
        assertEquals(View.GONE, row(marvel).getBinding().price.getVisibility());
        assertEquals(View.GONE, row(marvel).getBinding().loadingIndicator.getVisibility());
        // Only the pack whose product was purchased is marked; dc stays unbought.
        assertFalse(pack(title(R.string.dc_bundle_title)).isBought);

        // Owning all packs marks every pack bought and hides the "all packs" offer.
        BillingClient.purchases.add(new Purchase("{\"productId\":\"all_word_packs\",\"purchaseState\":0,\"purchaseToken\":\"a1\"}", ""));
        // Leaving and reopening the screen makes it fetch purchases again, now including
        // all_word_packs.
        activity.findViewById(R.id.back).performClick();
        assertEquals(R.id.teamChooserFragment, destination());
        activity.getNavController().navigate(R.id.wordPackChooserFragment);
        // The test waits on dc because dc has no purchase of its own and can only be marked
        // through the all-packs purchase.
        waitFor(() -> adapter() != null && pack(title(R.string.dc_bundle_title)) != null && pack(title(R.string.dc_bundle_title)).isBought);
        for (WordPack pack : adapter().packs) {
            assertTrue(pack.name, pack.isBought);
        }
        // The all-packs offer is left out of the list once it is owned.
        assertNull(pack(title(R.string.all_bundle_title)));
    }

    @Test
    public void purchaseUpdateIsConsumedWithAToast() throws Exception {
        // This purchase is unacknowledged, and it is also in the store's list, so the pack opens
        // as bought.
        Purchase purchase = new Purchase("{\"productId\":\"marvel_wordpack\",\"purchaseState\":0,\"acknowledged\":false,\"purchaseToken\":\"m2\"}", "");
        BillingClient.purchases.add(purchase);
        openPacks();
        String marvel = title(R.string.marvel_bundle_title);
        waitFor(() -> pack(marvel).isBought);

        BillingRepository billing = AppExtensions.getContainer(activity).billingRepository.getValue();
        // Response code 0 is the billing library's OK code, so only the state of each purchase
        // decides the outcome.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        // A pending purchase is not consumed; the user is told it failed.
        Purchase pending = new Purchase("{\"productId\":\"dc_wordpack\",\"purchaseState\":4,\"acknowledged\":false,\"purchaseToken\":\"d1\"}", "");
        new PurchaseRestoreListener(billing).onPurchasesUpdated(ok, Collections.singletonList(pending));
        assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());
        // The pending purchase was not consumed, so the store still holds the marvel purchase and
        // nothing else.
        assertEquals(1, BillingClient.purchases.size());

        // The marvel purchase is consumed: it leaves the store's list, and the user sees a success
        // toast.
        new PurchaseRestoreListener(billing).onPurchasesUpdated(ok, Collections.singletonList(purchase));
        assertEquals("Purchase completed", ShadowToast.getTextOfLatestToast());
        assertTrue(BillingClient.purchases.isEmpty());
        // The consumed purchase no longer owns the pack once the prices are fetched again.
        waitFor(() -> !pack(marvel).isBought);
    }
}
