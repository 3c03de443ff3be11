/*
 * Contract for loading an icon either from an Icon and IconSet, or, as a call taking a
 * Continuation, from app info.
 */
package app.main;

import R4.Icon;
import R4.ResourceDrawable;
import T4.IconSet;
import V4.AppInfo;
import i5.Continuation;
import k5.SuspendLambda;

public interface LoaderFunctions {

Object loadFromSource(Icon localIntFrontImage,IconSet localIntEffect2,SuspendLambda localIntSetupGeneratedLoader);
Object loadFromSourceAsync(AppInfo localIntPackageInfo,IconSet localIntArgs,ResourceDrawable localIntMaskURI,Continuation localIntContinuation);
}
