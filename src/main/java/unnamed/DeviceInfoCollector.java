/*
 * Builds a plain-text device report and writes it to DeviceInfo.txt in the app's files directory.
 * One shared instance is created in the static initializer from the application context.
 * writeDeviceInfo gathers premium status, SDK level, brand, model, display language, app version
 * and installer package, writes them to that file and returns the file.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

import ru.melronia.tiktok.downloader.main.App;

public final class DeviceInfoCollector {
   public static final DeviceInfoCollector INSTANCE;
   public final String filePath;

   static {
      App app = App.instance;
      INSTANCE = new DeviceInfoCollector(Objects.requireNonNull(AppHolder.getSafe().getApplicationContext()));
   }

   public DeviceInfoCollector(Context context) {
      super();
      this.filePath = context.getFilesDir().getPath() + "/DeviceInfo.txt";
   }

   public final File writeDeviceInfo() {
      StringBuilder builder = new StringBuilder();
      boolean premium = AppSettings.getInstance().isPremium();
      // The premium line appears only for premium users; for other users it is left out rather
      // than written as no.
      if (premium) {
         builder.append("PremiumUser: yes\n");
      }

      int sdk = Build.VERSION.SDK_INT;
      builder.append("SDK: " + sdk).append('\n').append("Brand: " + Build.BRAND).append('\n').append("Model: " + Build.MODEL).append('\n').append("Language: " + Locale.getDefault().getDisplayName()).append("\nAppVersionCode: 32\nAppVersionName: 1.10.0\n");

      Object installer;
      try {
         App app = App.instance;
         PackageManager packageManager = AppHolder.getSafe().getPackageManager();
         String packageName = AppHolder.getSafe().getPackageName();
         // API 30 and above use getInstallSourceInfo, because getInstallerPackageName is
         // deprecated from that level; older levels still call getInstallerPackageName.
         if (sdk >= 30) {
            installer = packageManager.getInstallSourceInfo(packageName).getInstallingPackageName();
         } else {
            installer = packageManager.getInstallerPackageName(packageName);
         }
      } catch (Throwable e) {
         // Any failure, such as an unknown package, is kept as the Throwable so that the check
         // below can map it to null.
         installer = e;
      }

      Object installerName = installer;
      if (installer instanceof Throwable) {
         installerName = null;
      }

      // A failed or empty lookup prints "Installer: null", because string concatenation renders
      // null as that text.
      builder.append("Installer: " + (String)installerName).append('\n');
      File file = new File(this.filePath);
      DocumentSizeHelper.writeText(file, builder, false);
      return file;
   }
}
