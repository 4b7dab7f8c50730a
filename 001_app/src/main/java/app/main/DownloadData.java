/*
 * An immutable value holder for the four strings that describe a download: address, MIME type,
 * user agent and content disposition. It compares by value, hashes and prints readably. The
 * constructor throws if any of the four is null, so the methods below never see null fields.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadData {
   public final String url;
   public final String mimeType;
   public final String userAgent;
   public final String contentDisposition;

   public DownloadData(String url, String mimeType, String userAgent, String contentDisposition) {
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(mimeType, "mimeType");
      Intrinsics.checkNotNullParameter(userAgent, "userAgent");
      Intrinsics.checkNotNullParameter(contentDisposition, "contentDisposition");
      this.url = url;
      this.mimeType = mimeType;
      this.userAgent = userAgent;
      this.contentDisposition = contentDisposition;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DownloadData)) {
         return false;
      } else {
         DownloadData other = (DownloadData) o;
         // Fields are compared in declaration order, and the first mismatch returns false without
         // checking the rest.
         if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.mimeType, other.mimeType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userAgent, other.userAgent)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.contentDisposition, other.contentDisposition);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The url hash seeds the result. mimeType and userAgent are folded in through
      // CountryCodes.hashCombine with factor 31, and contentDisposition's hash is added last. All
      // four fields that equals compares take part.
      int result = this.url.hashCode();
      result = CountryCodes.hashCombine(this.mimeType, result * 31, 31);
      result = CountryCodes.hashCombine(this.userAgent, result, 31);
      return result + this.contentDisposition.hashCode();
   }

   @Override
   public final String toString() {
      // The output reads DownloadData(url=..., mimeType=..., userAgent=...,
      // contentDisposition=...). The last value and the closing parenthesis are appended by
      // StringHelper.appendWithChar.
      StringBuilder builder = new StringBuilder().append("DownloadData(url=").append(this.url).append(", mimeType=").append(this.mimeType).append(", userAgent=").append(this.userAgent).append(", contentDisposition=");
      return StringHelper.appendWithChar(builder, this.contentDisposition, ')');
   }
}
