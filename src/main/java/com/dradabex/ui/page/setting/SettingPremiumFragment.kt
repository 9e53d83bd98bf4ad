/*
 * Shows the premium subscription settings screen with four cards: the subscription offer, an
 * active subscription, a legacy user and a paid version. It also lets the user pick a monthly or
 * yearly plan and start a purchase. onCreateView chooses the path. A user authorized for premium
 * gets the paid-version card, a stored legacy flag gets the legacy card, and anyone else gets the
 * plan selectors, cached prices and billing observers. From then on, the billing manager's status
 * LiveData switches between cards. Its product list replaces the shown prices and writes them back
 * to PremiumPrefs, so the next visit starts with them. The chosen product id lives in one field,
 * written by the plan click handlers and read by the subscribe button, and onResume asks the
 * billing manager to re-query status.
 */
package com.dradabex.ui.page.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.billingclient.api.ProductDetails
import com.dradabex.R
import com.dradabex.billing.SubscriptionStatus
import com.dradabex.config.BuildVariant
import com.dradabex.databinding.FragmentSettingPremiumBinding
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.extension.preference.PremiumPrefs
import com.dradabex.provider.InfoProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.SchemeType

/**
 * MVC 架構下的 Premium 訂閱設置頁面
 * View + Controller 合一：只負責 UI 顯示與用戶互動回報
 * 支援四種狀態：未訂閱、已訂閱、舊版用戶、付費版本
 */
class SettingPremiumFragment : Fragment() {

    // Bindings
    private var _binding: FragmentSettingPremiumBinding? = null
    /**
     * Valid only between inflation in onCreateView and onDestroyView, which nulls the backing
     * field; access outside that window throws.
     */
    private val binding get() = _binding!!

    // Storage (用於快取定價)
    private var storage: PremiumPrefs? = null

    // State
    private var selectedSubscriptionType: String = ""

    /**
     * MVC View: 建立視圖，依用戶狀態顯示對應 card
     */
    override fun onCreateView(
        inflater : LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 初始化 Storage
        storage = PremiumPrefs(activity as MainActivity)
        // 初始化 UI
        _binding = FragmentSettingPremiumBinding.inflate(inflater, container, false)

        // 若用戶已付費，顯示付費版本視圖
        if (InfoProvider.isUserAuthorizedForPremium(activity as MainActivity)) {
            // The premium check runs before the legacy flag, so it wins when both hold. Returning
            // early skips setupUI and the observers, so this card gets no plan listeners and no
            // billing updates.
            showPaidVersionView()
            return binding.root
        }

        // 若為舊版用戶，顯示舊版視圖
        if (storage?.loadConfigIsLegacy() == true) {
            // The legacy card is shown directly and no status observer is registered, so later
            // billing status cannot replace it on this path.
            showLegacyView()
            return binding.root
        }

        // 設置 UI
        setupUI()
        // Cached prices are shown before the observers are attached, so text appears at once.
        // Product data from LiveData later overwrites it once the view is started.
        loadStoredPricing()

        // 監聽訂閱狀態
        observeSubscriptionStatus()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so the activity's toggleAction is called again each time
        // this page's view is rebuilt.
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()
    }

    /**
     * MVC View: 設置 UI 事件監聽
     * 流程：點選事件 -> 處理狀態 -> 更新 UI
     */
    private fun setupUI() {
        // 產品：從 Billing Manager 取得，若未初始化則從資源檔取得預設值
        val billingManager = (activity as MainActivity).billingManager
        // Without a billing manager, the ids come from string resources. These ids are used only
        // for selection and for launching the purchase. Price matching in updatePricing still
        // compares against the billing manager's own ids.
        val monthlyProductId = billingManager?.monthlySubscriptionId
            ?: getString(R.string.subscription_monthly_product_id)
        val yearlyProductId = billingManager?.yearlySubscriptionId
            ?: getString(R.string.subscription_yearly_product_id)


        // 月訂閱方案：點選事件
        binding.framePlanMonthly.setOnClickListener {
            // The listeners capture the ids resolved here once, not re-read on each tap.
            selectPricingOption(monthlyProductId, isMonthly = true)
        }

        // 年訂閱方案：點選事件
        binding.framePlanYearly.setOnClickListener {
            selectPricingOption(yearlyProductId, isMonthly = false)
        }

        // 訂閱：點選事件
        binding.buttonPremiumSubscribe.setOnClickListener {
            initiateSubscription()
        }

        // 管理訂閱：點選事件
        binding.buttonPremiumManage.setOnClickListener {
            openGooglePlaySubscriptions()
        }

        // 初始預設值：選擇月訂閱
        selectPricingOption(monthlyProductId, isMonthly = true)
    }

    /**
     * MVC View: 記錄選擇的方案並更新兩個方案的選取樣式
     */
    private fun selectPricingOption(productId: String, isMonthly: Boolean) {
        // This is the only place the selected id is set. initiateSubscription reads it, and after
        // setupUI it holds the monthly id until the user taps the yearly plan.
        selectedSubscriptionType = productId

        // Both plans are redecorated on every call with opposite flags, so exactly one looks
        // selected. For example, isMonthly = false gives monthly selected = false and yearly
        // selected = true.
        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.GADGET,
            binding.framePlanMonthly,
            binding.textPerMonth,
            accent = binding.viewPremiumMonthlyAccent,
            selected = isMonthly
        )
        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.GADGET,
            binding.framePlanYearly,
            binding.textPerYear,
            accent = binding.viewPremiumYearlyAccent,
            selected = !isMonthly
        )
    }

    /**
     * MVC Model: 載入快取定價
     * 流程：
     *   1. 從 PremiumPrefs 載入已快取的定價
     *   2. 若無快取則使用備用值
     */
    private fun loadStoredPricing() {
        // Storage is null after onDestroyView; in that case the price text stays as inflated.
        // Otherwise this also fills the save-percent label from the "pref_config_discount_percent"
        // int in the default prefs, using 17 when the key is missing, formatted into
        // subscription_save_percent.
        val storage = storage ?: return

        // 載入快取定價
        val monthlyPrice = storage.loadConfigMonthlyPrice()
        val yearlyPrice = storage.loadConfigYearlyPrice()

        // 更新月費價格
        if (monthlyPrice != null) {
            // The cached value is the already formatted string that updatePricing stored earlier,
            // shown unchanged.
            binding.textMonthlyPrice.text = monthlyPrice
        } else {
            binding.textMonthlyPrice.text = getString(R.string.fallback_monthly_price)
        }

        // 更新年費價格
        if (yearlyPrice != null) {
            binding.textAnnualPrice.text = yearlyPrice
        } else {
            binding.textAnnualPrice.text = getString(R.string.fallback_annual_price)
        }

        // 年訂閱折扣標籤（未存折扣時為 17%）
        binding.root.findViewById<TextView>(R.id.text_save_percent).text = getString(
            R.string.subscription_save_percent,
            PreferenceHelper.defaultPrefs(requireContext()).getInt("pref_config_discount_percent", 17)
        )
    }

    /**
     * MVC View: 觀察訂閱狀態變化
     * 流程：收集 LiveData -> 更新 UI -> 重新渲染視圖
     */
    private fun observeSubscriptionStatus() {
        // Both observers are bound to viewLifecycleOwner. LiveData removes them when the view is
        // destroyed, so they never touch binding after it is nulled.
        val billingManager = (activity as MainActivity).billingManager

        // 監聽訂閱狀態
        billingManager?.subscriptionStatus?.observe(viewLifecycleOwner) { status ->
            when (status) {
                is SubscriptionStatus.NotSubscribed -> {
                    // Each status maps to one card; Error also falls back to the offer card, with
                    // a toast added in showErrorState.
                    showSubscriptionView()
                }
                is SubscriptionStatus.Active -> {
                    showSubscribedView(status)
                }
                is SubscriptionStatus.Legacy -> {
                    showLegacyView()
                }
                is SubscriptionStatus.Error -> {
                    showErrorState(status.message)
                }
            }
        }

        // 監聽產品定價
        billingManager?.availableProducts?.observe(viewLifecycleOwner) { products ->
            updatePricing(products)
        }
    }

    /**
     * MVC Model: 顯示定價並快取至 PremiumPrefs
     * 流程：
     *   1. 比對 BillingManager 配置的 productId
     */
    private fun updatePricing(products: List<ProductDetails>) {
        // For each product, only the first offer and its first pricing phase are read. A missing
        // offer or phase gives "N/A", and that string is cached as well.
        val billingManager = (activity as MainActivity).billingManager

        products.forEach { product ->
            // 取得產品的第一個定價階段（訂閱類型產品會有多個）
            val offerDetails = product.subscriptionOfferDetails?.firstOrNull()
            val pricingPhase = offerDetails?.pricingPhases?.pricingPhaseList?.firstOrNull()
            val formattedPrice = pricingPhase?.formattedPrice ?: "N/A"

            // Products matching neither configured id are ignored. With a null billing manager,
            // both branches compare against null and nothing matches. For example, a product whose
            // id equals yearlySubscriptionId and whose first phase is formatted as "9.99" sets the
            // annual text to "9.99" and stores it.
            when (product.productId) {
                billingManager?.monthlySubscriptionId -> {
                    binding.textMonthlyPrice.text = formattedPrice
                    storage?.storeConfigMonthlyPrice(formattedPrice)
                }
                billingManager?.yearlySubscriptionId -> {
                    binding.textAnnualPrice.text = formattedPrice
                    storage?.storeConfigYearlyPrice(formattedPrice)
                }
            }
        }
    }

    /**
     * MVC Controller: 啟動訂閱流程
     * 流程：檢查 MainActivity -> 啟動訂閱 -> 失敗時提示
     */
    private fun initiateSubscription() {
        // 錯誤：MainActivity 為空
        val mainActivity = activity as? MainActivity
        if (mainActivity == null) {
            val message = (activity as MainActivity).getString(R.string.toast_sub_unable_initiate)
            NotificationProvider.showMessage(activity as MainActivity, message)
            return
        }

        // 啟動訂閱流程
        val success = mainActivity.launchSubscriptionFlow(selectedSubscriptionType)
        // launchSubscriptionFlow reports whether the flow could start; false shows the
        // not-available toast. On true nothing more happens here, and any card change arrives only
        // through the status observer.
        if (!success) {
            val message = (activity as MainActivity).getString(R.string.toast_sub_not_available)
            NotificationProvider.showMessage(activity as MainActivity, message)
        }
    }

    /**
     * MVC View: 顯示未訂閱狀態
     * 可見：cardSubscription；隱藏：其他 card
     */
    private fun showSubscriptionView() {
        // Every show method sets all four cards, so exactly one is visible whatever state came
        // before.
        binding.cardSubscription.visibility  = View.VISIBLE
        binding.cardSubscribed.visibility    = View.GONE
        binding.cardLegacy.visibility        = View.GONE
        binding.cardPaidVersion.visibility   = View.GONE
    }

    /**
     * MVC View: 顯示已訂閱狀態
     * 可見：cardSubscribed；隱藏：其他 card
     * 顯示方案名稱與下次計費日期
     */
    private fun showSubscribedView(status: SubscriptionStatus.Active) {
        binding.cardSubscription.visibility  = View.GONE
        binding.cardSubscribed.visibility    = View.VISIBLE
        binding.cardLegacy.visibility        = View.GONE
        binding.cardPaidVersion.visibility   = View.GONE

        // Plan name and next billing date are copied as given by the Active status, with no
        // formatting here.
        binding.textSubscriptionPlan.text = status.planName
        binding.textNextBilling.text      = status.nextBillingDate
    }

    /**
     * MVC View: 顯示舊版用戶狀態
     * 可見：cardLegacy；隱藏：其他 card
     */
    private fun showLegacyView() {
        binding.cardSubscription.visibility  = View.GONE
        binding.cardSubscribed.visibility    = View.GONE
        binding.cardLegacy.visibility        = View.VISIBLE
        binding.cardPaidVersion.visibility   = View.GONE
    }

    /**
     * MVC View: 顯示付費版本視圖
     * 可見：cardPaidVersion；隱藏：其他 card
     */
    private fun showPaidVersionView() {
        binding.cardSubscription.visibility  = View.GONE
        binding.cardSubscribed.visibility    = View.GONE
        binding.cardLegacy.visibility        = View.GONE
        binding.cardPaidVersion.visibility   = View.VISIBLE

        // 根據構建線動態配置內容
        val buildVariant = BuildVariant.current(requireContext())

        // Title and icon resource ids come from the current build variant; the features text is
        // the same for all variants.
        binding.textPremiumTitle.text           = getString(buildVariant.getPremiumTitleResId())
        binding.imagePremiumIcon.setImageResource(buildVariant.getPremiumIconResId())
        binding.textPremiumPaidFeatures.text    = getString(R.string.subscription_paid_features)

        // 專業版：顯示企業版介紹卡
        if (buildVariant == BuildVariant.PROFESSIONAL) {
            // The enterprise card is reached through findViewById on the root and made visible
            // only for PROFESSIONAL. Other variants leave it at its layout visibility.
            binding.root.findViewById<View>(R.id.card_enterprise).visibility = View.VISIBLE
            binding.root.findViewById<View>(R.id.button_enterprise_learn_more).setOnClickListener {
                try {
                    // Any exception from parsing or starting the browser intent is swallowed, so
                    // the tap simply does nothing.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.enterprise_banner_url))))
                } catch (e: Exception) {
                    // Opening the enterprise page is best effort.
                }
            }
        }
    }

    /**
     * MVC View: 顯示錯誤狀態
     * 回退到顯示訂閱視圖
     */
    private fun showErrorState(message: String?) {
        // The offer card is shown first so the user can retry; the billing message is then
        // formatted into the toast_sub_error string.
        showSubscriptionView()
        val fullMessage = String.format(
            (activity as MainActivity).getString(R.string.toast_sub_error),
            message
        )
        NotificationProvider.showMessage((activity as MainActivity), fullMessage)
    }

    /**
     * MVC Model: 開啟 Google Play 管理訂閱頁面
     * 流程：
     *   1. 從 strings.xml 取得 Premium Management URL 與套件名稱
     *   2. 使用 Intent.ACTION_VIEW 開啟訂閱管理頁面
     */
    private fun openGooglePlaySubscriptions() {
        try {
            // 取得訂閱管理 URL（來自 strings.xml）
            val premiumManagementUrl = getString(R.string.subscription_management_url)
            val googlePlayPackage    = getString(R.string.google_play_package)

            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(premiumManagementUrl)
                // setPackage limits the intent to the configured store package. If it cannot be
                // resolved, startActivity throws, and the catch below shows a toast instead.
                setPackage(googlePlayPackage)
            }
            startActivity(intent)
        } catch (e: Exception) {
            val message = (activity as MainActivity).getString(R.string.toast_sub_could_not_open)
            NotificationProvider.showMessage((activity as MainActivity), message)
        }
    }

    /**
     * MVC Model: 刷新訂閱狀態
     * 用途：當用戶返回此頁面時，自動更新訂閱狀態
     */
    override fun onResume() {
        // Runs on each resume, including the first display. Results reach the screen only through
        // the status observer, which exists only on the subscription path.
        super.onResume()

        // 觸發訂閱狀態刷新
        (activity as MainActivity).billingManager?.querySubscriptionStatus()
    }

    override fun onDestroyView() {
        // 釋放 Storage 與 Binding
        storage = null
        _binding = null

        super.onDestroyView()
    }
}
