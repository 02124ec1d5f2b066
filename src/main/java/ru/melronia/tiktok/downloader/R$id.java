/*
 * Lists the view identifiers of this package, each a public static int whose value is what
 * identifies the view. Names keep their own short prefixes and casing and are declared in ASCII
 * order, with values rising in the same order. Related names therefore sit in runs that are mostly
 * consecutive but broken by gaps. None of the fields is final, so none is a constant expression:
 * these ids cannot be switch case labels, and code that branches on an id has to compare with if
 * and else.
 */
package ru.melronia.tiktok.downloader;

public final class R$id {
  /**
   * The button ids run from 2131362086 to 2131362110 with one hole: buttonPositive at 2131362104
   * follows a value, 2131362103, that no field holds.
   */
  public static int buttonAction = 2131362086;

  public static int buttonAdvancedAppearance = 2131362087;

  public static int buttonAllow = 2131362088;

  public static int buttonCancel = 2131362089;

  public static int buttonChoose = 2131362090;

  public static int buttonClearCache = 2131362091;

  public static int buttonClearHistory = 2131362092;

  public static int buttonContinue = 2131362093;

  public static int buttonCopyHashTags = 2131362094;

  public static int buttonCopyLink = 2131362095;

  public static int buttonCopyText = 2131362096;

  public static int buttonDeleteAll = 2131362097;

  public static int buttonDownloadAll = 2131362098;

  public static int buttonDownloads = 2131362099;

  public static int buttonNegative = 2131362100;

  public static int buttonOk = 2131362101;

  public static int buttonOpenTiktok = 2131362102;

  public static int buttonPositive = 2131362104;

  public static int buttonPremium = 2131362105;

  public static int buttonPrivacyPolicy = 2131362106;

  public static int buttonReportError = 2131362107;

  public static int buttonTry = 2131362108;

  public static int buttonTryPremiumFree = 2131362109;

  public static int buttonUsername = 2131362110;

  public static int bvBottomButtons = 2131362115;

  public static int bvBottomNavigation = 2131362116;

  public static int cbSelectAll = 2131362127;

  public static int cbSelected = 2131362128;

  public static int clBottomNavigation = 2131362142;

  public static int clEmptyDownloads = 2131362143;

  public static int clMain = 2131362144;

  public static int clParent = 2131362145;

  public static int clPurchase = 2131362146;

  /**
   * clRoot, cvRoot, root and vgRoot are four distinct ids (2131362147, 2131362210, 2131363325,
   * 2131363638) and are not interchangeable, since each value differs.
   */
  public static int clRoot = 2131362147;

  public static int clSale = 2131362148;

  public static int collapsingToolbarLayout = 2131362168;

  public static int containerMenu = 2131362176;

  public static int cvRoot = 2131362210;

  /**
   * The exo_ ids are spaced unevenly (2131362328, 2131362344, 2131362345, 2131362348, 2131362351)
   * and share their prefix with R$layout.exo_player_control_view, so their names have to stay
   * exactly as written.
   */
  public static int exo_duration = 2131362328;

  public static int exo_pause = 2131362344;

  public static int exo_play = 2131362345;

  public static int exo_position = 2131362348;

  public static int exo_progress_placeholder = 2131362351;

  /**
   * The nineteen fa_ ids are consecutive, 2131362368 through 2131362386, which is the same count
   * as the item_ layouts of R$layout. The names do not pair up exactly, though: compare
   * fa_help_details_download_copy_link with item_help_download_copy_link.
   */
  public static int fa_downloads_deleted_item = 2131362368;

  public static int fa_downloads_downloaded_item = 2131362369;

  public static int fa_downloads_error_item = 2131362370;

  public static int fa_downloads_info_download_item = 2131362371;

  public static int fa_downloads_item = 2131362372;

  public static int fa_downloads_media_download_item = 2131362373;

  public static int fa_downloads_worker_info_item = 2131362374;

  public static int fa_help_details_download_copy_link = 2131362375;

  public static int fa_help_details_download_share = 2131362376;

  public static int fa_help_menu_item = 2131362377;

  public static int fa_main_post = 2131362378;

  public static int fa_media_selection_item = 2131362379;

  public static int fa_media_viewer_error_item = 2131362380;

  public static int fa_media_viewer_photo_item = 2131362381;

  public static int fa_media_viewer_video_item = 2131362382;

  public static int fa_notification_item = 2131362383;

  public static int fa_welcome_benefits = 2131362384;

  public static int fa_welcome_terms = 2131362385;

  public static int fa_welcome_theme = 2131362386;

  public static int flError = 2131362407;

  public static int flNotification = 2131362408;

  public static int fragmentContainer = 2131362416;

  /**
   * The thirteen ib ids are consecutive, from ibAction at 2131362486 to 2131362498.
   */
  public static int ibAction = 2131362486;

  public static int ibBack = 2131362487;

  public static int ibClose = 2131362488;

  public static int ibDownload = 2131362489;

  public static int ibEdit = 2131362490;

  public static int ibHelp = 2131362491;

  public static int ibMenu = 2131362492;

  public static int ibPremium = 2131362493;

  public static int ibReset = 2131362494;

  public static int ibSaleClose = 2131362495;

  public static int ibSettings = 2131362496;

  public static int ibShare = 2131362497;

  public static int ibTiktok = 2131362498;

  /**
   * The value 2131362519 sits 21 above the last ib id, and ivAccent follows at 2131362793, which
   * is 274 higher.
   */
  public static int imageView = 2131362519;

  public static int ivAccent = 2131362793;

  public static int ivAvatar = 2131362794;

  public static int ivBackground = 2131362795;

  public static int ivCancel = 2131362796;

  public static int ivDownload = 2131362797;

  public static int ivDownloaded = 2131362798;

  public static int ivEmptyDownloads = 2131362799;

  public static int ivEmptyFile = 2131362800;

  public static int ivEmptyMedia = 2131362801;

  public static int ivError = 2131362802;

  public static int ivHelp = 2131362803;

  public static int ivIcon = 2131362804;

  public static int ivPlay = 2131362805;

  public static int ivPreview = 2131362806;

  public static int ivSelector = 2131362807;

  public static int ivType = 2131362808;

  public static int lavIcon = 2131362818;

  public static int lavMenu = 2131362819;

  public static int lavNotifications = 2131362820;

  public static int lavPremium = 2131362821;

  public static int llButtons = 2131362854;

  public static int llContent = 2131362855;

  public static int llDescription = 2131362857;

  public static int llToolbar = 2131362858;

  public static int lottieAnimationView = 2131362866;

  public static int mDelete = 2131362870;

  /**
   * The value 2131362871 is followed by pageIndicatorView at 2131363203, a jump of 332.
   */
  public static int mShowThrowable = 2131362871;

  public static int pageIndicatorView = 2131363203;

  public static int pbWebView = 2131363212;

  public static int playerView = 2131363218;

  public static int ppvChooseDownloadLocation = 2131363258;

  public static int ppvCollectionDownloadMode = 2131363259;

  public static int ppvDownloadedMedia = 2131363260;

  public static int progressBar = 2131363268;

  /**
   * The eight rb ids are consecutive (2131363294 to 2131363301) and are followed by the three rg
   * ids at 2131363315 to 2131363317.
   */
  public static int rbAsk = 2131363294;

  public static int rbChoose = 2131363295;

  public static int rbDownloadAll = 2131363296;

  public static int rbHigh = 2131363297;

  public static int rbLow = 2131363298;

  public static int rbMedium = 2131363299;

  public static int rbMonthlySubscription = 2131363300;

  public static int rbOneTimePayment = 2131363301;

  public static int rgDownloadMultipleMediaMode = 2131363315;

  public static int rgMediaQuality = 2131363316;

  public static int rgProducts = 2131363317;

  public static int root = 2131363325;

  public static int rvContent = 2131363332;

  public static int rvDownloads = 2131363333;

  public static int rvHelp = 2131363334;

  public static int rvMedia = 2131363335;

  public static int rvTheme = 2131363336;

  /**
   * sPhotoDownloadLocate and sVideoDownloadLocate come before scrollView because uppercase letters
   * sort before lowercase ones, and the values follow that same order.
   */
  public static int sPhotoDownloadLocate = 2131363337;

  public static int sVideoDownloadLocate = 2131363338;

  public static int scrollView = 2131363348;

  public static int separatorCancel = 2131363381;

  public static int separatorOk = 2131363382;

  public static int shimmer = 2131363385;

  public static int ssBackgroundDownload = 2131363448;

  public static int ssCheckDownloadedMedia = 2131363449;

  /**
   * The four sv ids run from 2131363469 to 2131363472; swipeRefreshLayout and the three switch ids
   * continue at 2131363474 to 2131363477.
   */
  public static int svContent = 2131363469;

  public static int svMenu = 2131363470;

  public static int svNoConnection = 2131363471;

  public static int svProducts = 2131363472;

  public static int swipeRefreshLayout = 2131363474;

  public static int switchBlur = 2131363475;

  public static int switchDrawMedia = 2131363476;

  public static int switchView = 2131363477;

  public static int tlBenefits = 2131363538;

  public static int tlDescriptionList = 2131363539;

  public static int tlHelpDetails = 2131363540;

  public static int tlTermsOfUse = 2131363541;

  /**
   * The value 2131363545 differs from llToolbar's 2131362858, so these are two separate ids
   * despite the shared word in their names.
   */
  public static int toolbar = 2131363545;

  public static int trAffordablePrices = 2131363553;

  public static int trBackgroundDownload = 2131363554;

  /**
   * The tv ids run from tvAdsTitle at 2131363569 to tvUrl at 2131363605. No field holds
   * 2131363570, 2131363572, 2131363583, 2131363587, 2131363593, 2131363595 or 2131363598, so
   * counting from tvAdsTitle does not reach the right id.
   */
  public static int tvAdsTitle = 2131363569;

  public static int tvAgreement = 2131363571;

  public static int tvAppearance = 2131363573;

  public static int tvBackgroundDownload = 2131363574;

  public static int tvCarouselInfo = 2131363575;

  public static int tvCenterMessage = 2131363576;

  public static int tvComment = 2131363577;

  public static int tvCount = 2131363578;

  public static int tvCountChild = 2131363579;

  public static int tvDate = 2131363580;

  public static int tvDescription = 2131363581;

  public static int tvDescriptionListHeader = 2131363582;

  public static int tvDownloadMultipleMediaMode = 2131363584;

  public static int tvEmptyDownloads = 2131363585;

  public static int tvError = 2131363586;

  public static int tvInfo = 2131363588;

  public static int tvMessage = 2131363589;

  public static int tvNoConnection = 2131363590;

  public static int tvPath = 2131363591;

  public static int tvPremiumStatus = 2131363592;

  public static int tvProgress = 2131363594;

  public static int tvSale = 2131363596;

  public static int tvSaleTimer = 2131363597;

  public static int tvSubscriptionManagement = 2131363599;

  public static int tvSubtitle = 2131363600;

  public static int tvTermsOfUse = 2131363601;

  public static int tvTitle = 2131363602;

  public static int tvTrialPremiumActive = 2131363603;

  public static int tvTypeAccount = 2131363604;

  public static int tvUrl = 2131363605;

  /**
   * vBottomSeparator through vErrorCounter hold 2131363623 to 2131363626. vDownloadCounter and
   * vErrorCounter resemble the layout names view_download_counter and view_error_counter in
   * R$layout, but they are view ids with different values.
   */
  public static int vBottomSeparator = 2131363623;

  public static int vDownloadCounter = 2131363624;

  public static int vError = 2131363625;

  public static int vErrorCounter = 2131363626;

  public static int vgBottomButtons = 2131363636;

  public static int vgIndicator = 2131363637;

  public static int vgRoot = 2131363638;

  public static int videoPlayer = 2131363639;

  public static int viewPager = 2131363649;

  public static int vpHelpDetails = 2131363662;

  public static int vpMedia = 2131363663;

  /**
   * The value 2131363665 closes the class and differs from pbWebView's 2131363212, so the two
   * names refer to separate views.
   */
  public static int webView = 2131363665;
}
