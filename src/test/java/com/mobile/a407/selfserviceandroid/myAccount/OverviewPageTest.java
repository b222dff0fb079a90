package com.mobile.a407.selfserviceandroid.myAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.mobile.a407.selfserviceandroid.myAccount.overview_page.presentation.OverviewPageFragment;
import com.mobile.a407.selfserviceandroid.start.ScreenDriver;
import com.mobile.a407.selfserviceandroid.start.Served;
import com.mobile.a407.selfserviceandroid.start.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import com.mobile.a407.selfserviceandroid.payment.make_payment.presentation.AccountPaymentListModel;
import com.mobile.a407.selfserviceandroid.payment.make_payment.presentation.AccountPaymentListViewModel;
import com.mobile.a407.selfserviceandroid.payment.make_payment.presentation.AccountPaymentListViewModelFactory;

import java.util.List;

import standin.StandInServer;

/** The My Account tab, hosted alone until the launcher builds: the linked accounts as cards. */
@RunWith(RobolectricTestRunner.class)
public class OverviewPageTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Served.start();
        SignedIn.as("user-1001");
    }

    @After
    public void stop() {
        server.stop();
    }

    private ScreenDriver overview() {
        ScreenDriver driver = new ScreenDriver().launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), AppCompatActivity.class.getName()));
        ((AppCompatActivity) driver.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new OverviewPageFragment()).commitNow();
        return driver.settle(3000);
    }

    @Test
    public void showsLinkedAccountCards() {
        ScreenDriver driver = overview();
        assertNotNull(driver.screen(), driver.find("200000993115"));
        assertNotNull(driver.screen(), driver.find("42.35"));
    }

    @Test
    public void viewStatementShowsTheLatestStatementAsPdf() {
        ScreenDriver driver = overview().tap("View statement").settle(3000);
        assertEquals("AccountStatementViewerActivity", driver.current().getClass().getSimpleName());
        assertNotNull(driver.screen(), driver.find("pdfView"));
    }

    @Test
    public void paymentListOffersLinkedAccountsThenAnotherAccount() {
        AccountPaymentListViewModel model = new AccountPaymentListViewModelFactory().create(AccountPaymentListViewModel.class);
        ScreenDriver driver = new ScreenDriver();
        for (int i = 0; i < 100 && (model.getState().getValue().isLoading() || model.getState().getValue().getAccounts().isEmpty()); i++) {
            driver.settle(100);
        }
        List<AccountPaymentListModel> accounts = model.getState().getValue().getAccounts();
        assertEquals(3, accounts.size());
        assertEquals("200000993115", accounts.get(0).getAccountNumber());
        assertEquals("another", accounts.get(2).getId());
    }
}
