package app.parcel;

import service.ConnectionDetails;
import service.AccountRequest;
import service.AccountResponse;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;

import recyclerview.FullSpanItem;
import recyclerview.LinearLayoutSavedState;
import recyclerview.StaggeredGridSavedState;

import views.FlagSavedState;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import location.LocationRequestEnvelope;

import common.LookupRequest;
import common.LookupQuery;
import common.LookupBinderRequest;

/**
 * Parcelable creator shared by several types; {@link #kind} selects which type is read or allocated.
 */
public final class MultiTypeCreator implements Parcelable.Creator {
    public final int kind;

    public MultiTypeCreator(int kind) {
        this.kind = kind;
    }

    /** Writes a service request into the parcel as a tagged-field object. */
    public static void writeServiceRequest(service.ServiceRequest request, Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, request.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, request.serviceCode);
        SafeParcelWriter.writeInt(parcel, 3, request.clientVersion);
        SafeParcelWriter.writeString(parcel, 4, request.callingPackage, false);
        SafeParcelWriter.writeIBinder(parcel, 5, request.accountBinder, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, request.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, request.defaultFeatures, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, request.apiFeatures, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 12, request.requestsTelemetry);
        SafeParcelWriter.writeInt(parcel, 13, request.requestId);
        SafeParcelWriter.writeBoolean(parcel, 14, request.isFallback);
        SafeParcelWriter.writeString(parcel, 15, request.attributionTag, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new ParcelState(parcel);
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                IntentSender intentSender = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(intentSender);
                return new IntentSenderRequest(intentSender, parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 2:
                FlagSavedState flagState = new FlagSavedState(parcel);
                flagState.flag = parcel.readByte() != 0;
                return flagState;
            case 3:
                state.IntSavedState intState = new state.IntSavedState(parcel);
                intState.value = parcel.readInt();
                return intState;
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                return new model.ParcelRecord(parcel);
            case 5:
                LinearLayoutSavedState layoutState = new LinearLayoutSavedState();
                layoutState.anchorPosition = parcel.readInt();
                layoutState.anchorOffset = parcel.readInt();
                layoutState.anchorLayoutFromEnd = parcel.readInt() == 1;
                return layoutState;
            case 6:
                FullSpanItem spanItem = new FullSpanItem();
                spanItem.position = parcel.readInt();
                spanItem.gapDir = parcel.readInt();
                spanItem.hasUnwantedGapAfter = parcel.readInt() == 1;
                int gapCount = parcel.readInt();
                if (gapCount > 0) {
                    int[] gaps = new int[gapCount];
                    spanItem.gapPerSpan = gaps;
                    parcel.readIntArray(gaps);
                }
                return spanItem;
            case 7:
                StaggeredGridSavedState gridState = new StaggeredGridSavedState();
                gridState.anchorPosition = parcel.readInt();
                gridState.visibleAnchorPosition = parcel.readInt();
                int spanOffsetsSize = parcel.readInt();
                gridState.spanOffsetsSize = spanOffsetsSize;
                if (spanOffsetsSize > 0) {
                    int[] spanOffsets = new int[spanOffsetsSize];
                    gridState.spanOffsets = spanOffsets;
                    parcel.readIntArray(spanOffsets);
                }
                int spanLookupSize = parcel.readInt();
                gridState.spanLookupSize = spanLookupSize;
                if (spanLookupSize > 0) {
                    int[] spanLookup = new int[spanLookupSize];
                    gridState.spanLookup = spanLookup;
                    parcel.readIntArray(spanLookup);
                }
                gridState.reverseLayout = parcel.readInt() == 1;
                gridState.anchorLayoutFromEnd = parcel.readInt() == 1;
                gridState.lastLayoutRTL = parcel.readInt() == 1;
                gridState.fullSpanItems = parcel.readArrayList(FullSpanItem.class.getClassLoader());
                return gridState;
            case 8:
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 9:
                int signInEnd = SafeParcelReader.validateObjectHeader(parcel);
                String accountId = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                String serverAuthCode = null;
                String hashedId = null;
                Uri uri = null;
                ArrayList grantedScopes = null;
                String givenName = null;
                String familyName = null;
                long expirationTime = 0;
                int signInVersion = 0;
                while (parcel.dataPosition() < signInEnd) {
                    int signInField = parcel.readInt();
                    switch ((char) signInField) {
                        case 1:
                            signInVersion = SafeParcelReader.readInt(parcel, signInField);
                            break;
                        case 2:
                            accountId = SafeParcelReader.createString(parcel, signInField);
                            break;
                        case 3:
                            idToken = SafeParcelReader.createString(parcel, signInField);
                            break;
                        case 4:
                            email = SafeParcelReader.createString(parcel, signInField);
                            break;
                        case 5:
                            displayName = SafeParcelReader.createString(parcel, signInField);
                            break;
                        case 6:
                            uri = SafeParcelReader.createParcelable(parcel, signInField, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = SafeParcelReader.createString(parcel, signInField);
                            break;
                        case 8:
                            expirationTime = SafeParcelReader.readLong(parcel, signInField);
                            break;
                        case 9:
                            hashedId = SafeParcelReader.createString(parcel, signInField);
                            break;
                        case 10:
                            grantedScopes = SafeParcelReader.createTypedList(parcel, signInField, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = SafeParcelReader.createString(parcel, signInField);
                            break;
                        case 12:
                            familyName = SafeParcelReader.createString(parcel, signInField);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, signInField);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, signInEnd);
                return GoogleSignInAccount.zaa(accountId, idToken, email, displayName, givenName, familyName, uri, expirationTime, hashedId, new java.util.HashSet<Scope>(grantedScopes == null ? new ArrayList<Scope>() : grantedScopes));
            case 10:
                int intentEnd = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < intentEnd) {
                    int intentField = parcel.readInt();
                    if (((char) intentField) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, intentField);
                    } else {
                        intent = SafeParcelReader.createParcelable(parcel, intentField, Intent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, intentEnd);
                return new holders.IntentHolder(intent);
            case 11:
                return new BinderWrapper(parcel.readStrongBinder());
            case 12:
                int scopeEnd = SafeParcelReader.validateObjectHeader(parcel);
                String scopeName = null;
                int scopeVersion = 0;
                while (parcel.dataPosition() < scopeEnd) {
                    int scopeField = parcel.readInt();
                    char scopeFieldId = (char) scopeField;
                    if (scopeFieldId != 1) {
                        if (scopeFieldId != 2) {
                            SafeParcelReader.skipUnknownField(parcel, scopeField);
                        } else {
                            scopeName = SafeParcelReader.createString(parcel, scopeField);
                        }
                    } else {
                        scopeVersion = SafeParcelReader.readInt(parcel, scopeField);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, scopeEnd);
                return new Scope(scopeName);
            case 13:
                int statusEnd = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                common.ConnectionOutcome statusOutcome = null;
                while (parcel.dataPosition() < statusEnd) {
                    int statusField = parcel.readInt();
                    char statusFieldId = (char) statusField;
                    if (statusFieldId != 1) {
                        if (statusFieldId != 2) {
                            if (statusFieldId != 3) {
                                if (statusFieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, statusField);
                                } else {
                                    statusOutcome = SafeParcelReader.createParcelable(parcel, statusField, common.ConnectionOutcome.CREATOR);
                                }
                            } else {
                                pendingIntent = SafeParcelReader.createParcelable(parcel, statusField, PendingIntent.CREATOR);
                            }
                        } else {
                            statusMessage = SafeParcelReader.createString(parcel, statusField);
                        }
                    } else {
                        statusCode = SafeParcelReader.readInt(parcel, statusField);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, statusEnd);
                return new Status(statusCode, statusMessage, pendingIntent);
            case 14:
                int identityEnd = SafeParcelReader.validateObjectHeader(parcel);
                int identityUid = 0;
                String identityPackage = null;
                while (parcel.dataPosition() < identityEnd) {
                    int identityField = parcel.readInt();
                    char identityFieldId = (char) identityField;
                    if (identityFieldId != 1) {
                        if (identityFieldId != 2) {
                            SafeParcelReader.skipUnknownField(parcel, identityField);
                        } else {
                            identityPackage = SafeParcelReader.createString(parcel, identityField);
                        }
                    } else {
                        identityUid = SafeParcelReader.readInt(parcel, identityField);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, identityEnd);
                return new ClientIdentity(identityUid, identityPackage);
            case 15:
                int batchEnd = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList invocations = null;
                int batchVersion = 0;
                while (parcel.dataPosition() < batchEnd) {
                    int batchField = parcel.readInt();
                    char batchFieldId = (char) batchField;
                    if (batchFieldId != 1) {
                        if (batchFieldId != 2) {
                            SafeParcelReader.skipUnknownField(parcel, batchField);
                        } else {
                            invocations = SafeParcelReader.createTypedList(parcel, batchField, MethodInvocation.CREATOR);
                        }
                    } else {
                        batchVersion = SafeParcelReader.readInt(parcel, batchField);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, batchEnd);
                return new TelemetryData(batchVersion, invocations);
            case 16:
                int recordEnd = SafeParcelReader.validateObjectHeader(parcel);
                int recordLatency = -1;
                long startMillis = 0;
                long endMillis = 0;
                String moduleName = null;
                String entryPoint = null;
                int methodKey = 0;
                int resultStatus = 0;
                int resultCode = 0;
                int serviceId = 0;
                while (parcel.dataPosition() < recordEnd) {
                    int recordField = parcel.readInt();
                    switch ((char) recordField) {
                        case 1:
                            methodKey = SafeParcelReader.readInt(parcel, recordField);
                            break;
                        case 2:
                            resultStatus = SafeParcelReader.readInt(parcel, recordField);
                            break;
                        case 3:
                            resultCode = SafeParcelReader.readInt(parcel, recordField);
                            break;
                        case 4:
                            startMillis = SafeParcelReader.readLong(parcel, recordField);
                            break;
                        case 5:
                            endMillis = SafeParcelReader.readLong(parcel, recordField);
                            break;
                        case 6:
                            moduleName = SafeParcelReader.createString(parcel, recordField);
                            break;
                        case 7:
                            entryPoint = SafeParcelReader.createString(parcel, recordField);
                            break;
                        case 8:
                            serviceId = SafeParcelReader.readInt(parcel, recordField);
                            break;
                        case 9:
                            recordLatency = SafeParcelReader.readInt(parcel, recordField);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, recordField);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, recordEnd);
                return new MethodInvocation(methodKey, resultStatus, resultCode, startMillis, endMillis, moduleName, entryPoint, serviceId, recordLatency);
            case 17:
                int accountRequestEnd = SafeParcelReader.validateObjectHeader(parcel);
                int accountRequestVersion = 0;
                int sessionId = 0;
                GoogleSignInAccount googleSignInAccount = null;
                Account account = null;
                while (parcel.dataPosition() < accountRequestEnd) {
                    int accountRequestField = parcel.readInt();
                    char accountRequestFieldId = (char) accountRequestField;
                    if (accountRequestFieldId != 1) {
                        if (accountRequestFieldId != 2) {
                            if (accountRequestFieldId != 3) {
                                if (accountRequestFieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, accountRequestField);
                                } else {
                                    googleSignInAccount = SafeParcelReader.createParcelable(parcel, accountRequestField, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                sessionId = SafeParcelReader.readInt(parcel, accountRequestField);
                            }
                        } else {
                            account = SafeParcelReader.createParcelable(parcel, accountRequestField, Account.CREATOR);
                        }
                    } else {
                        accountRequestVersion = SafeParcelReader.readInt(parcel, accountRequestField);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, accountRequestEnd);
                return new AccountRequest(accountRequestVersion, account, sessionId, googleSignInAccount);
            case 18:
                int responseEnd = SafeParcelReader.validateObjectHeader(parcel);
                IBinder accountBinder = null;
                common.ConnectionOutcome responseOutcome = null;
                int responseVersion = 0;
                boolean saveDefaultAccount = false;
                boolean fromCrossClient = false;
                while (parcel.dataPosition() < responseEnd) {
                    int responseField = parcel.readInt();
                    char responseFieldId = (char) responseField;
                    if (responseFieldId != 1) {
                        if (responseFieldId != 2) {
                            if (responseFieldId != 3) {
                                if (responseFieldId != 4) {
                                    if (responseFieldId != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, responseField);
                                    } else {
                                        fromCrossClient = SafeParcelReader.readBoolean(parcel, responseField);
                                    }
                                } else {
                                    saveDefaultAccount = SafeParcelReader.readBoolean(parcel, responseField);
                                }
                            } else {
                                responseOutcome = SafeParcelReader.createParcelable(parcel, responseField, common.ConnectionOutcome.CREATOR);
                            }
                        } else {
                            accountBinder = SafeParcelReader.readIBinder(parcel, responseField);
                        }
                    } else {
                        responseVersion = SafeParcelReader.readInt(parcel, responseField);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, responseEnd);
                return new AccountResponse(responseVersion, accountBinder, responseOutcome, saveDefaultAccount, fromCrossClient);
            case 19:
                int baseConfigEnd = SafeParcelReader.validateObjectHeader(parcel);
                int baseVersion = 0;
                boolean telemetryEnabled = false;
                boolean timingEnabled = false;
                int batchPeriod = 0;
                int maxCalls = 0;
                while (parcel.dataPosition() < baseConfigEnd) {
                    int baseConfigField = parcel.readInt();
                    char baseConfigFieldId = (char) baseConfigField;
                    if (baseConfigFieldId != 1) {
                        if (baseConfigFieldId != 2) {
                            if (baseConfigFieldId != 3) {
                                if (baseConfigFieldId != 4) {
                                    if (baseConfigFieldId != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, baseConfigField);
                                    } else {
                                        maxCalls = SafeParcelReader.readInt(parcel, baseConfigField);
                                    }
                                } else {
                                    batchPeriod = SafeParcelReader.readInt(parcel, baseConfigField);
                                }
                            } else {
                                timingEnabled = SafeParcelReader.readBoolean(parcel, baseConfigField);
                            }
                        } else {
                            telemetryEnabled = SafeParcelReader.readBoolean(parcel, baseConfigField);
                        }
                    } else {
                        baseVersion = SafeParcelReader.readInt(parcel, baseConfigField);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, baseConfigEnd);
                return new RootTelemetryConfiguration(baseVersion, telemetryEnabled, timingEnabled, batchPeriod, maxCalls);
            case 20:
                int detailsEnd = SafeParcelReader.validateObjectHeader(parcel);
                int detailsCount = 0;
                ConnectionTelemetryConfiguration detailsConfig = null;
                Feature[] detailsFeatures = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < detailsEnd) {
                    int detailsField = parcel.readInt();
                    char detailsFieldId = (char) detailsField;
                    if (detailsFieldId != 1) {
                        if (detailsFieldId != 2) {
                            if (detailsFieldId != 3) {
                                if (detailsFieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, detailsField);
                                } else {
                                    detailsConfig = SafeParcelReader.createParcelable(parcel, detailsField, ConnectionTelemetryConfiguration.CREATOR);
                                }
                            } else {
                                detailsCount = SafeParcelReader.readInt(parcel, detailsField);
                            }
                        } else {
                            detailsFeatures = SafeParcelReader.createTypedArray(parcel, detailsField, Feature.CREATOR);
                        }
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, detailsField);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, detailsEnd);
                ConnectionDetails connectionDetails = new ConnectionDetails();
                connectionDetails.extras = bundle;
                connectionDetails.features = detailsFeatures;
                connectionDetails.count = detailsCount;
                connectionDetails.config = detailsConfig;
                return connectionDetails;
            case 21:
                int configEnd = SafeParcelReader.validateObjectHeader(parcel);
                int maxInvocations = 0;
                RootTelemetryConfiguration baseConfig = null;
                int[] includedMethods = null;
                int[] excludedMethods = null;
                boolean invocationTelemetry = false;
                boolean timingTelemetry = false;
                while (parcel.dataPosition() < configEnd) {
                    int configField = parcel.readInt();
                    switch ((char) configField) {
                        case 1:
                            baseConfig = SafeParcelReader.createParcelable(parcel, configField, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            invocationTelemetry = SafeParcelReader.readBoolean(parcel, configField);
                            break;
                        case 3:
                            timingTelemetry = SafeParcelReader.readBoolean(parcel, configField);
                            break;
                        case 4:
                            int includedSize = SafeParcelReader.readSize(parcel, configField);
                            int dataPosition = parcel.dataPosition();
                            if (includedSize == 0) {
                                includedMethods = null;
                            } else {
                                includedMethods = parcel.createIntArray();
                                parcel.setDataPosition(includedSize + dataPosition);
                            }
                            break;
                        case 5:
                            maxInvocations = SafeParcelReader.readInt(parcel, configField);
                            break;
                        case 6:
                            int excludedSize = SafeParcelReader.readSize(parcel, configField);
                            int excludedPosition = parcel.dataPosition();
                            if (excludedSize == 0) {
                                excludedMethods = null;
                            } else {
                                excludedMethods = parcel.createIntArray();
                                parcel.setDataPosition(excludedSize + excludedPosition);
                            }
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, configField);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, configEnd);
                return new ConnectionTelemetryConfiguration(baseConfig, invocationTelemetry, timingTelemetry, includedMethods, maxInvocations, excludedMethods);
            case 22:
                int requestEnd = SafeParcelReader.validateObjectHeader(parcel);
                Scope[] requestScopes = service.ServiceRequest.EMPTY_SCOPES;
                Bundle requestExtras = new Bundle();
                Feature[] defaultFeatures = service.ServiceRequest.EMPTY_FEATURES;
                Feature[] apiFeatures = defaultFeatures;
                Account requestAccount = null;
                String callingPackage = null;
                IBinder requestBinder = null;
                String attributionTag = null;
                int requestVersionCode = 0;
                int serviceCode = 0;
                int clientVersion = 0;
                boolean requestsTelemetry = false;
                int requestId = 0;
                boolean isFallback = false;
                while (parcel.dataPosition() < requestEnd) {
                    int requestField = parcel.readInt();
                    switch ((char) requestField) {
                        case 1:
                            requestVersionCode = SafeParcelReader.readInt(parcel, requestField);
                            break;
                        case 2:
                            serviceCode = SafeParcelReader.readInt(parcel, requestField);
                            break;
                        case 3:
                            clientVersion = SafeParcelReader.readInt(parcel, requestField);
                            break;
                        case 4:
                            callingPackage = SafeParcelReader.createString(parcel, requestField);
                            break;
                        case 5:
                            requestBinder = SafeParcelReader.readIBinder(parcel, requestField);
                            break;
                        case 6:
                            requestScopes = SafeParcelReader.createTypedArray(parcel, requestField, Scope.CREATOR);
                            break;
                        case 7:
                            requestExtras = SafeParcelReader.createBundle(parcel, requestField);
                            break;
                        case 8:
                            requestAccount = SafeParcelReader.createParcelable(parcel, requestField, Account.CREATOR);
                            break;
                        case 10:
                            defaultFeatures = SafeParcelReader.createTypedArray(parcel, requestField, Feature.CREATOR);
                            break;
                        case 11:
                            apiFeatures = SafeParcelReader.createTypedArray(parcel, requestField, Feature.CREATOR);
                            break;
                        case 12:
                            requestsTelemetry = SafeParcelReader.readBoolean(parcel, requestField);
                            break;
                        case 13:
                            requestId = SafeParcelReader.readInt(parcel, requestField);
                            break;
                        case 14:
                            isFallback = SafeParcelReader.readBoolean(parcel, requestField);
                            break;
                        case 15:
                            attributionTag = SafeParcelReader.createString(parcel, requestField);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, requestField);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, requestEnd);
                return new service.ServiceRequest(requestVersionCode, serviceCode, clientVersion, callingPackage, requestBinder, requestScopes, requestExtras, requestAccount, defaultFeatures, apiFeatures, requestsTelemetry, requestId, isFallback, attributionTag);
            case 23:
                int outcomeEnd = SafeParcelReader.validateObjectHeader(parcel);
                int outcomeVersion = 0;
                String outcomeMessage = null;
                PendingIntent outcomeIntent = null;
                int outcomeStatus = 0;
                while (parcel.dataPosition() < outcomeEnd) {
                    int outcomeField = parcel.readInt();
                    char outcomeFieldId = (char) outcomeField;
                    if (outcomeFieldId != 1) {
                        if (outcomeFieldId != 2) {
                            if (outcomeFieldId != 3) {
                                if (outcomeFieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, outcomeField);
                                } else {
                                    outcomeMessage = SafeParcelReader.createString(parcel, outcomeField);
                                }
                            } else {
                                outcomeIntent = SafeParcelReader.createParcelable(parcel, outcomeField, PendingIntent.CREATOR);
                            }
                        } else {
                            outcomeStatus = SafeParcelReader.readInt(parcel, outcomeField);
                        }
                    } else {
                        outcomeVersion = SafeParcelReader.readInt(parcel, outcomeField);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, outcomeEnd);
                return new common.ConnectionOutcome(outcomeVersion, outcomeStatus, outcomeIntent, outcomeMessage);
            case 24:
                int featureEnd = SafeParcelReader.validateObjectHeader(parcel);
                long featureVersion = -1;
                String featureName = null;
                int featureOldVersion = 0;
                while (parcel.dataPosition() < featureEnd) {
                    int featureField = parcel.readInt();
                    char featureFieldId = (char) featureField;
                    if (featureFieldId != 1) {
                        if (featureFieldId != 2) {
                            if (featureFieldId != 3) {
                                SafeParcelReader.skipUnknownField(parcel, featureField);
                            } else {
                                featureVersion = SafeParcelReader.readLong(parcel, featureField);
                            }
                        } else {
                            featureOldVersion = SafeParcelReader.readInt(parcel, featureField);
                        }
                    } else {
                        featureName = SafeParcelReader.createString(parcel, featureField);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, featureEnd);
                return new Feature(featureName, featureOldVersion, featureVersion);
            case 25:
                int lookupEnd = SafeParcelReader.validateObjectHeader(parcel);
                String lookupName = null;
                IBinder lookupBinder = null;
                boolean permitted = false;
                boolean restricted = false;
                boolean overridden = false;
                boolean bundled = false;
                while (parcel.dataPosition() < lookupEnd) {
                    int lookupField = parcel.readInt();
                    switch ((char) lookupField) {
                        case 1:
                            lookupName = SafeParcelReader.createString(parcel, lookupField);
                            break;
                        case 2:
                            permitted = SafeParcelReader.readBoolean(parcel, lookupField);
                            break;
                        case 3:
                            restricted = SafeParcelReader.readBoolean(parcel, lookupField);
                            break;
                        case 4:
                            lookupBinder = SafeParcelReader.readIBinder(parcel, lookupField);
                            break;
                        case 5:
                            overridden = SafeParcelReader.readBoolean(parcel, lookupField);
                            break;
                        case 6:
                            bundled = SafeParcelReader.readBoolean(parcel, lookupField);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, lookupField);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, lookupEnd);
                return new LookupRequest(lookupName, permitted, restricted, lookupBinder, overridden, bundled);
            case 26:
                int queryEnd = SafeParcelReader.validateObjectHeader(parcel);
                String queryName = null;
                boolean queryFlag = false;
                int queryMin = 0;
                int queryMax = 0;
                while (parcel.dataPosition() < queryEnd) {
                    int queryField = parcel.readInt();
                    char queryFieldId = (char) queryField;
                    if (queryFieldId != 1) {
                        if (queryFieldId != 2) {
                            if (queryFieldId != 3) {
                                if (queryFieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, queryField);
                                } else {
                                    queryMax = SafeParcelReader.readInt(parcel, queryField);
                                }
                            } else {
                                queryMin = SafeParcelReader.readInt(parcel, queryField);
                            }
                        } else {
                            queryName = SafeParcelReader.createString(parcel, queryField);
                        }
                    } else {
                        queryFlag = SafeParcelReader.readBoolean(parcel, queryField);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, queryEnd);
                return new LookupQuery(queryName, queryMin, queryMax, queryFlag);
            case 27:
                int binderRequestEnd = SafeParcelReader.validateObjectHeader(parcel);
                String binderRequestName = null;
                IBinder binderRequestBinder = null;
                boolean binderRequestPermitted = false;
                boolean binderRequestRestricted = false;
                while (parcel.dataPosition() < binderRequestEnd) {
                    int binderRequestField = parcel.readInt();
                    char binderRequestFieldId = (char) binderRequestField;
                    if (binderRequestFieldId != 1) {
                        if (binderRequestFieldId != 2) {
                            if (binderRequestFieldId != 3) {
                                if (binderRequestFieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, binderRequestField);
                                } else {
                                    binderRequestRestricted = SafeParcelReader.readBoolean(parcel, binderRequestField);
                                }
                            } else {
                                binderRequestPermitted = SafeParcelReader.readBoolean(parcel, binderRequestField);
                            }
                        } else {
                            binderRequestBinder = SafeParcelReader.readIBinder(parcel, binderRequestField);
                        }
                    } else {
                        binderRequestName = SafeParcelReader.createString(parcel, binderRequestField);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, binderRequestEnd);
                return new LookupBinderRequest(binderRequestName, binderRequestBinder, binderRequestPermitted, binderRequestRestricted);
            case 28:
                int updateEnd = SafeParcelReader.validateObjectHeader(parcel);
                int updateOperation = 0;
                IBinder updateFirstBinder = null;
                IBinder updateSecondBinder = null;
                PendingIntent updateIntent = null;
                String updateListenerId = null;
                String updateTag = null;
                while (parcel.dataPosition() < updateEnd) {
                    int updateField = parcel.readInt();
                    switch ((char) updateField) {
                        case 1:
                            updateOperation = SafeParcelReader.readInt(parcel, updateField);
                            break;
                        case 2:
                            updateFirstBinder = SafeParcelReader.readIBinder(parcel, updateField);
                            break;
                        case 3:
                            updateSecondBinder = SafeParcelReader.readIBinder(parcel, updateField);
                            break;
                        case 4:
                            updateIntent = SafeParcelReader.createParcelable(parcel, updateField, PendingIntent.CREATOR);
                            break;
                        case 5:
                            updateListenerId = SafeParcelReader.createString(parcel, updateField);
                            break;
                        case 6:
                            updateTag = SafeParcelReader.createString(parcel, updateField);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, updateField);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, updateEnd);
                return new location.LocationUpdateRequest(updateOperation, updateFirstBinder, updateSecondBinder, updateIntent, updateListenerId, updateTag);
            default:
                int envelopeEnd = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList clients = null;
                String envelopeTag = null;
                String moduleId = null;
                LocationRequest locationRequest = null;
                long maxAge = Long.MAX_VALUE;
                boolean hideFromAppOps = false;
                boolean forceCoarse = false;
                boolean exemptFromThrottle = false;
                boolean bypassSettings = false;
                while (parcel.dataPosition() < envelopeEnd) {
                    int envelopeField = parcel.readInt();
                    char envelopeFieldId = (char) envelopeField;
                    if (envelopeFieldId != 1) {
                        if (envelopeFieldId != 5) {
                            switch (envelopeFieldId) {
                                case 8:
                                    hideFromAppOps = SafeParcelReader.readBoolean(parcel, envelopeField);
                                    break;
                                case 9:
                                    forceCoarse = SafeParcelReader.readBoolean(parcel, envelopeField);
                                    break;
                                case 10:
                                    envelopeTag = SafeParcelReader.createString(parcel, envelopeField);
                                    break;
                                case 11:
                                    exemptFromThrottle = SafeParcelReader.readBoolean(parcel, envelopeField);
                                    break;
                                case 12:
                                    bypassSettings = SafeParcelReader.readBoolean(parcel, envelopeField);
                                    break;
                                case 13:
                                    moduleId = SafeParcelReader.createString(parcel, envelopeField);
                                    break;
                                case 14:
                                    maxAge = SafeParcelReader.readLong(parcel, envelopeField);
                                    break;
                                default:
                                    SafeParcelReader.skipUnknownField(parcel, envelopeField);
                                    break;
                            }
                        } else {
                            clients = SafeParcelReader.createTypedList(parcel, envelopeField, ClientIdentity.CREATOR);
                        }
                    } else {
                        locationRequest = SafeParcelReader.createParcelable(parcel, envelopeField, LocationRequest.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, envelopeEnd);
                return new LocationRequestEnvelope(locationRequest, clients, hideFromAppOps, forceCoarse, envelopeTag, exemptFromThrottle, bypassSettings, moduleId, maxAge);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ParcelState[size];
            case 1:
                return new IntentSenderRequest[size];
            case 2:
                return new FlagSavedState[size];
            case 3:
                return new state.IntSavedState[size];
            case 4:
                return new model.ParcelRecord[size];
            case 5:
                return new LinearLayoutSavedState[size];
            case 6:
                return new FullSpanItem[size];
            case 7:
                return new StaggeredGridSavedState[size];
            case 8:
                return new ParcelImpl[size];
            case 9:
                return new GoogleSignInAccount[size];
            case 10:
                return new holders.IntentHolder[size];
            case 11:
                return new BinderWrapper[size];
            case 12:
                return new Scope[size];
            case 13:
                return new Status[size];
            case 14:
                return new ClientIdentity[size];
            case 15:
                return new TelemetryData[size];
            case 16:
                return new MethodInvocation[size];
            case 17:
                return new AccountRequest[size];
            case 18:
                return new AccountResponse[size];
            case 19:
                return new RootTelemetryConfiguration[size];
            case 20:
                return new ConnectionDetails[size];
            case 21:
                return new ConnectionTelemetryConfiguration[size];
            case 22:
                return new service.ServiceRequest[size];
            case 23:
                return new common.ConnectionOutcome[size];
            case 24:
                return new Feature[size];
            case 25:
                return new LookupRequest[size];
            case 26:
                return new LookupQuery[size];
            case 27:
                return new LookupBinderRequest[size];
            case 28:
                return new location.LocationUpdateRequest[size];
            default:
                return new LocationRequestEnvelope[size];
        }
    }
}
