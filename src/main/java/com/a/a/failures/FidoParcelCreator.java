/*
 * Rebuilds FIDO2 and U2F value objects from an Android Parcel and allocates typed arrays for them.
 * One integer chosen at construction decides which type both methods handle. In createFromParcel,
 * kinds 20, 0, 24, 2, 5, 7 and 28 read a single raw int or string and map it through a lookup.
 * Every other kind reads tagged fields in a loop until the parcel's data position reaches a bound
 * n, then passes the collected values to that type's constructor. newArray repeats the same
 * integer-to-type mapping, so the two switches must be changed together, and any integer outside 0
 * to 28 falls to ErrorResponseData in both.
 */
package com.a.a.failures;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.a.a.I2.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.COSEAlgorithmIdentifier;
import com.google.android.gms.fido.fido2.api.common.ErrorCode;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzay;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ErrorResponseData;

import java.util.ArrayList;

/** {@link Parcelable.Creator} shared by several FIDO types;
 * {@link #kind} selects the type that is read from a parcel or allocated as an array.
 * */
public final class FidoParcelCreator implements Parcelable.Creator {
  /**
   * Set once by the constructor and never reassigned. Both methods read it on every call, so one
   * instance only ever produces one type. Values 0 through 28 each name a type, and any other
   * value selects ErrorResponseData.
   */
  public final int kind;
  public FidoParcelCreator(final int kind) {
    this.kind = kind;
  }

  /**
   * Reads from p starting at its current position. In the tagged kinds, a field missing from the
   * parcel leaves its local at null, 0 or false. A field id seen twice keeps its last value,
   * because each case simply overwrites its local.
   */
  @Override
  public final Object createFromParcel(final Parcel p) {
    // Each tagged case switches on (char)header, which keeps only the low 16 bits of the header
    // int. For example, a header of 0x00080002 is matched as id 2, and any id without a case is
    // handed to SafeParcelReader.X.
    switch(kind) {
      case 20: { final int value = p.readInt();
        // An unrecognised algorithm value is rethrown wrapped in a RuntimeException, so a bad
        // value aborts the whole read instead of yielding null.
        try { return COSEAlgorithmIdentifier.c(value); } catch(UnknownAlgorithmException ex) { throw new RuntimeException(ex); } }
      case 0: { final String str = p.readString();
        // The credential type comes from a plain string with no field header; an unknown string is
        // wrapped in a RuntimeException like the other lookups.
        try { return PublicKeyCredentialType.c(str); } catch(UnknownCredentialTypeException ex) { throw new RuntimeException(ex); } }
      case 24: { final int value = p.readInt();
        // Unlike the neighbouring lookups, an unknown code surfaces as IllegalArgumentException
        // rather than a plain RuntimeException, which callers catching by type will see.
        try { return ErrorCode.c(value); } catch(UnknownErrorCodeException ex) { throw new IllegalArgumentException(ex); } }
      case 2: { final String str = p.readString();
        // A null string is replaced before the lookup, so ResidentKeyRequirement.c never receives
        // null; what it does with the replacement decides the result.
        try { return ResidentKeyRequirement.c(str == null? "" : str); } catch(UnknownResidentKeyRequirementException ex) { throw new RuntimeException(ex); } }
      case 5: { final String str = p.readString();
        // Plain string lookup through zzay.c; its exception is wrapped in a RuntimeException.
        try { return zzay.c(str); } catch(UnknownValueException ex) { throw new RuntimeException(ex); } }
      case 7: { final String str = p.readString();
        // Same raw-string pattern as kinds 0 and 5.
        try { return AttestationConveyancePreference.c(str); } catch(UnknownAttestationPreferenceException ex) { throw new RuntimeException(ex); } }

      // Only id 1 is collected, as a list built with zzq.CREATOR (the type kind 21 builds). rkl
      // stays null, not empty, when the field is absent.
      case 22: { final int n = SafeParcelReader.c0(p); ArrayList rkl = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); if((char)header != 1) { SafeParcelReader.X(p, header); } else {
          rkl = SafeParcelReader.o(p, header, zzq.CREATOR); }
        } SafeParcelReader.q(p, n);
      return new zzs(rkl); }

      // Four optional fields at ids 2 to 5; all stay null when missing.
      case 17: { final int n = SafeParcelReader.c0(p); String attachment = null; Boolean bu = null; String adr = null, residentKey = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 2: attachment = SafeParcelReader.k(p, header); break;
          // Field 3 is a three-state Boolean. A zero size leaves bu null, while a nonzero size
          // reads one int where any nonzero value means true, so a stored 2 gives true and a
          // stored 0 gives false.
          case 3: final int size = SafeParcelReader.U(p, header);
            // The int is read only after SafeParcelReader.e0 is given the size and 4, the byte
            // width of the int read next.
            if(size != 0) { SafeParcelReader.e0(p, size, 4);
              bu = p.readInt() != 0;
            } else { bu = null; } break;
          case 4: adr = SafeParcelReader.k(p, header); break;
          case 5: residentKey = SafeParcelReader.k(p, header); break;
        } } SafeParcelReader.q(p, n);
      // Values reach the constructor in field-id order 2 to 5, and bu may still be null here.
      return new AuthenticatorSelectionCriteria(attachment, bu, adr, residentKey); }

      // The constructor takes transports last, in line with its field id 5. The three byte arrays
      // at ids 2 to 4 are passed as read.
      case 15: { final int n = SafeParcelReader.c0(p); String[] transports = null; byte[] clientDataJson = null, id = null, attestationObject = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 2: clientDataJson = SafeParcelReader.g(p, header); break;
          case 3: id = SafeParcelReader.g(p, header); break;
          case 4: attestationObject = SafeParcelReader.g(p, header); break;
          case 5: transports = SafeParcelReader.l(p, header); break;
        } } SafeParcelReader.q(p, n);
      return new AuthenticatorAttestationResponse(clientDataJson, id, attestationObject, transports); }

      // All four fields are nested parcelables read through their own CREATOR. The constructor
      // receives them in field-id order 1 to 4, not in the order the locals are declared.
      case 9: { final int n = SafeParcelReader.c0(p); AuthenticationExtensionsCredPropsOutputs ps = null;
        UvmEntries uvmEntries = null; zzh si = null; zzf locSig = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
               case 1: uvmEntries = (UvmEntries)SafeParcelReader.j(p, header, UvmEntries.CREATOR); break;
               case 2: locSig = (zzf)SafeParcelReader.j(p, header, zzf.CREATOR); break;
               case 3: ps = (AuthenticationExtensionsCredPropsOutputs)SafeParcelReader.j(p, header, AuthenticationExtensionsCredPropsOutputs.CREATOR); break;
               case 4: si = (zzh)SafeParcelReader.j(p, header, zzh.CREATOR); break;
        } } SafeParcelReader.q(p, n);
      return new AuthenticationExtensionsClientOutputs(uvmEntries, locSig, ps, si); }

      // Five byte arrays at ids 2 to 6, passed to the constructor in that same order. Id 1 has no
      // case here.
      case 14: { final int n = SafeParcelReader.c0(p); byte[] id = null, clientDataJson = null, authData = null, sig = null, userHandle = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 2: id = SafeParcelReader.g(p, header); break;
          case 3: clientDataJson = SafeParcelReader.g(p, header); break;
          case 4: authData = SafeParcelReader.g(p, header); break;
          case 5: sig = SafeParcelReader.g(p, header); break;
          case 6: userHandle = SafeParcelReader.g(p, header); break;
        } } SafeParcelReader.q(p, n);

      return new AuthenticatorAssertionResponse(id, clientDataJson, authData, sig, userHandle); }

      // v is a plain int, but fields 2 and 3 are stored as ints and narrowed to short.
      case 8: { final int n = SafeParcelReader.c0(p); int v = 0; short m = 0, e = 0;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 1: v = SafeParcelReader.Q(p, header); break;
          // Narrowing keeps only the low 16 bits, so a stored 65537 (0x10001) becomes 1 and 40000
          // becomes -25536. SafeParcelReader.f0 is called with the header and 4 before each raw
          // readInt.
          case 2: SafeParcelReader.f0(p, header, 4); m = (short)p.readInt(); break;
          case 3: SafeParcelReader.f0(p, header, 4); e = (short)p.readInt(); break;
        } } SafeParcelReader.q(p, n);
      return new UvmEntry(v, m, e); }

      // Single boolean at id 1; an empty block yields zzu(false).
      case 23: { final int n = SafeParcelReader.c0(p); boolean plat = false;
        while(p.dataPosition() < n) { final int header = p.readInt(); if((char)header != 1) { SafeParcelReader.X(p, header); } else {
          plat = SafeParcelReader.M(p, header); }
        } SafeParcelReader.q(p, n);
      return new zzu(plat); }

      // Same single-boolean layout as kind 23, but it builds UserVerificationMethodExtension.
      case 4: { final int n = SafeParcelReader.c0(p); boolean u = false;
        while(p.dataPosition() < n) { final int header = p.readInt(); if((char)header != 1) { SafeParcelReader.X(p, header); } else {
          u = SafeParcelReader.M(p, header); }
        } SafeParcelReader.q(p, n);
      return new UserVerificationMethodExtension(u); }

      // Id 1 is a long read with SafeParcelReader.S, the only long field in this creator, and ts
      // defaults to 0 when absent. Ids 2 to 4 are byte arrays, passed in id order.
      case 21: { final int n = SafeParcelReader.c0(p); byte[] key = null, meta = null, json = null; long ts = 0;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 1: ts = SafeParcelReader.S(p, header); break;
          case 2: key = SafeParcelReader.g(p, header); break;
          case 3: meta = SafeParcelReader.g(p, header); break;
          case 4: json = SafeParcelReader.g(p, header); break;
        } } SafeParcelReader.q(p, n);
      return new zzq(ts, key, meta, json); }

      // The constructor takes err, internalErr, resp, so field 4 is passed before field 3. Keep
      // that argument order if fields are added.
      case 16: { final int n = SafeParcelReader.c0(p); int err = 0, internalErr = 0; String resp = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 2: err = SafeParcelReader.Q(p, header); break;
          case 3: resp = SafeParcelReader.k(p, header); break;
          case 4: internalErr = SafeParcelReader.Q(p, header); break;
        } } SafeParcelReader.q(p, n);
      return new AuthenticatorErrorResponse(err, internalErr, resp); }

      // Ten optional nested extensions at ids 2 to 11, each read with its own CREATOR and left
      // null when absent.
      case 10: { final int n = SafeParcelReader.c0(p);
        zzz fe = null; zzu fl = null; FidoAppIdExtension fi = null; GoogleThirdPartyPaymentExtension fp = null;
        zzab lo = null; zzs rk = null; zzai tp = null; UserVerificationMethodExtension um = null; zzad ute = null; zzag otherExtension = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
               case 2: fi = (FidoAppIdExtension)SafeParcelReader.j(p, header, FidoAppIdExtension.CREATOR); break;
               case 3: rk = (zzs)SafeParcelReader.j(p, header, zzs.CREATOR); break;
               case 4: um = (UserVerificationMethodExtension)SafeParcelReader.j(p, header, UserVerificationMethodExtension.CREATOR); break;
               case 5: fe = (zzz)SafeParcelReader.j(p, header, zzz.CREATOR); break;
               case 6: lo = (zzab)SafeParcelReader.j(p, header, zzab.CREATOR); break;
               case 7: ute = (zzad)SafeParcelReader.j(p, header, zzad.CREATOR); break;
               case 8: fl = (zzu)SafeParcelReader.j(p, header, zzu.CREATOR); break;
               case 9: otherExtension = (zzag)SafeParcelReader.j(p, header, zzag.CREATOR); break;
               case 10: fp = (GoogleThirdPartyPaymentExtension)SafeParcelReader.j(p, header, GoogleThirdPartyPaymentExtension.CREATOR); break;
               case 11: tp = (zzai)SafeParcelReader.j(p, header, zzai.CREATOR); break;
        } } SafeParcelReader.q(p, n);
      // Arguments follow field-id order 2 to 11, which differs from the order the locals are
      // declared above.
      return new AuthenticationExtensions(fi, rk, um, fe, lo, ute, fl, otherExtension, fp, tp); }

      // Two strings at ids 2 and 3, both null when missing.
      case 3: { final int n = SafeParcelReader.c0(p); String status = null, t = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 2: status = SafeParcelReader.k(p, header); break;
          case 3: t = SafeParcelReader.k(p, header); break;
        } } SafeParcelReader.q(p, n);
      return new TokenBinding(status, t); }

      // A boolean at id 1 and a byte array at id 2, defaulting to false and null.
      case 13: { final int n = SafeParcelReader.c0(p); boolean proto = false; byte[] lastBytes = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 1: proto = SafeParcelReader.M(p, header); break;
          case 2: lastBytes = SafeParcelReader.g(p, header); break;
        } } SafeParcelReader.q(p, n);
      return new zzh(proto, lastBytes); }

      // Two byte arrays at ids 1 and 2, passed in that order.
      case 12: { final int n = SafeParcelReader.c0(p); byte[] cred = null, entAtt = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 1: cred = SafeParcelReader.g(p, header); break;
          case 2: entAtt = SafeParcelReader.g(p, header); break;
        } } SafeParcelReader.q(p, n);
      return new zzf(cred, entAtt); }

      // The U2F ErrorCode is read as a raw int and matched by a linear scan over values() against
      // each constant's k. No match returns OTHER_ERROR instead of throwing, unlike the FIDO2
      // ErrorCode in kind 24.
      case 28: { final int v = p.readInt();
        for(var val : com.google.android.gms.fido.u2f.api.common.ErrorCode.values()) if(v == val.k) return val;
      return com.google.android.gms.fido.u2f.api.common.ErrorCode.OTHER_ERROR; }

      // An int at id 2 and strings at ids 3 and 4, passed in id order; v is 0 when missing.
      case 27: { final int n = SafeParcelReader.c0(p); int v = 0; String channelId = null, clientDataHash = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 2: v = SafeParcelReader.Q(p, header); break;
          case 3: channelId = SafeParcelReader.k(p, header); break;
          case 4: clientDataHash = SafeParcelReader.k(p, header); break;
        } } SafeParcelReader.q(p, n);
      return new ChannelIdValue(v, channelId, clientDataHash); }

      // A list of UvmEntry at id 1, read with UvmEntry.CREATOR, the type kind 8 builds. entries is
      // null, not empty, when the field is missing.
      case 6: { final int n = SafeParcelReader.c0(p); ArrayList entries = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); if((char)header != 1) { SafeParcelReader.X(p, header); } else {
          entries = SafeParcelReader.o(p, header, UvmEntry.CREATOR);
        } } SafeParcelReader.q(p, n);
      return new UvmEntries(entries); }

      // Nested creation options at id 2, a Uri read via Uri.CREATOR at id 3 and raw bytes at id 4.
      // Kind 19 below uses the same layout for request options.
      case 18: { final int n = SafeParcelReader.c0(p); PublicKeyCredentialCreationOptions creation = null;
        Uri uri = null; byte[] b64ClientData = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 2: creation = (PublicKeyCredentialCreationOptions)SafeParcelReader.j(p, header, PublicKeyCredentialCreationOptions.CREATOR); break;
          case 3: uri = (Uri)SafeParcelReader.j(p, header, Uri.CREATOR); break;
          case 4: b64ClientData = SafeParcelReader.g(p, header); break;
        } } SafeParcelReader.q(p, n);
      return new BrowserPublicKeyCredentialCreationOptions(creation, uri, b64ClientData); }

      // Mirrors kind 18 with request options in place of creation options.
      case 19: { final int n = SafeParcelReader.c0(p); PublicKeyCredentialRequestOptions request = null;
        Uri origin = null; byte[] rawClientData = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 2: request = (PublicKeyCredentialRequestOptions)SafeParcelReader.j(p, header, PublicKeyCredentialRequestOptions.CREATOR); break;
          case 3: origin = (Uri)SafeParcelReader.j(p, header, Uri.CREATOR); break;
          case 4: rawClientData = SafeParcelReader.g(p, header); break;
        } } SafeParcelReader.q(p, n);
      return new BrowserPublicKeyCredentialRequestOptions(request, origin, rawClientData); }

      // The single field here is id 2, not 1 as in the other single-field kinds. A value tagged 1
      // goes to SafeParcelReader.X, and appId stays null.
      case 25: { final int n = SafeParcelReader.c0(p); String appId = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); if((char)header != 2) { SafeParcelReader.X(p, header); } else {
            appId = SafeParcelReader.k(p, header); }
        } SafeParcelReader.q(p, n);
      return new FidoAppIdExtension(appId); }

      // id is read from field 2, but the constructor takes it last, after name, icon and
      // displayName, so argument order differs from field order.
      case 1: { final int n = SafeParcelReader.c0(p); byte[] id = null; String name = null; String icon = null, displayName = null;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 2: id = SafeParcelReader.g(p, header); break;
          case 3: name = SafeParcelReader.k(p, header); break;
          case 4: icon = SafeParcelReader.k(p, header); break;
          case 5: displayName = SafeParcelReader.k(p, header); break;
        } } SafeParcelReader.q(p, n);
      return new PublicKeyCredentialUserEntity(name, icon, displayName, id); }

      // Single boolean at id 1, false when absent.
      case 11: { final int n = SafeParcelReader.c0(p); boolean requiresResidentKey = false;
        while(p.dataPosition() < n) { final int header = p.readInt(); if((char)header != 1) { SafeParcelReader.X(p, header); } else {
          requiresResidentKey = SafeParcelReader.M(p, header); }
        } SafeParcelReader.q(p, n);
      return new AuthenticationExtensionsCredPropsOutputs(requiresResidentKey); }

      // Six fields at ids 1 to 6: two strings, two byte arrays and two booleans, passed to the
      // constructor in id order. Both booleans default to false.
      case 26: { final int n = SafeParcelReader.c0(p); byte[] credId = null, pubKey = null;
        String tbId = null, name = null;
        var isSupportedByUnverifiedApp = false;
        var isDiscoverable = false;
        while(p.dataPosition() < n) {
          final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
            case 1: tbId = SafeParcelReader.k(p, header); break;
            case 2: name = SafeParcelReader.k(p, header); break;
            case 3: credId = SafeParcelReader.g(p, header); break;
            case 4: pubKey = SafeParcelReader.g(p, header); break;
            case 5: isSupportedByUnverifiedApp = SafeParcelReader.M(p, header); break;
            case 6: isDiscoverable = SafeParcelReader.M(p, header); break;
          } }
        SafeParcelReader.q(p, n);
      return new FidoCredentialDetails(tbId, name, credId, pubKey, isSupportedByUnverifiedApp, isDiscoverable); }

      // Catches every kind not matched above, so an unexpected value such as 29 or -1 still reads
      // as ErrorResponseData instead of failing. code at id 2 defaults to 0, and message at id 3
      // defaults to null.
      default: { final int n = SafeParcelReader.c0(p); String message = null; int code = 0;
        while(p.dataPosition() < n) { final int header = p.readInt(); switch((char)header) { default: SafeParcelReader.X(p, header); break;
          case 2: code = SafeParcelReader.Q(p, header); break;
          case 3: message = SafeParcelReader.k(p, header); break;
        } } SafeParcelReader.q(p, n);
      return new ErrorResponseData(code, message); }
    }
  }

  /**
   * Each kind must map to the same type that createFromParcel builds for it. Storing an object of
   * another type into the returned array would throw ArrayStoreException.
   */
  @Override
  public final Object[] newArray(int size) {
    // default is written first but still only catches kinds without a case, matching the default
    // branch of createFromParcel.
    switch(kind) { default: return new ErrorResponseData[size];
      case 20: return new COSEAlgorithmIdentifier[size];
      case 0: return new PublicKeyCredentialType[size];
      // Fully qualified because the U2F package also has an ErrorCode, used by kind 28.
      case 24: return new com.google.android.gms.fido.fido2.api.common.ErrorCode[size];
      case 2: return new ResidentKeyRequirement[size];
      case 5: return new zzay[size];
      case 7: return new AttestationConveyancePreference[size];
      case 22: return new zzs[size];
      case 17: return new AuthenticatorSelectionCriteria[size];
      case 15: return new AuthenticatorAttestationResponse[size];
      case 9: return new AuthenticationExtensionsClientOutputs[size];
      case 14: return new AuthenticatorAssertionResponse[size];
      case 8: return new UvmEntry[size];
      case 23: return new zzu[size];
      case 4: return new UserVerificationMethodExtension[size];
      case 21: return new zzq[size];
      case 16: return new AuthenticatorErrorResponse[size];
      case 10: return new AuthenticationExtensions[size];
      case 3: return new TokenBinding[size];
      case 13: return new zzh[size];
      case 12: return new zzf[size];
      case 28: return new com.google.android.gms.fido.u2f.api.common.ErrorCode[size];
      case 27: return new ChannelIdValue[size];
      case 6: return new UvmEntries[size];
      case 18: return new BrowserPublicKeyCredentialCreationOptions[size];
      case 19: return new BrowserPublicKeyCredentialRequestOptions[size];
      case 25: return new FidoAppIdExtension[size];
      case 1: return new PublicKeyCredentialUserEntity[size];
      case 11: return new AuthenticationExtensionsCredPropsOutputs[size];
      case 26: return new FidoCredentialDetails[size];
    }
  }
}
