// Stand-in for the mediation host's API: the host that loads this adapter is its maker's and is not part of this project.
package com.unity3d.mediation.mediationadapter.errors;

public enum AdapterShowError { AD_NOT_LOADED, AD_NETWORK_ERROR }
