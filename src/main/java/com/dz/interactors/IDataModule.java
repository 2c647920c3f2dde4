package com.dz.interactors;

import com.dz.interactors.services.IApiService;

/**
 * The presenters' way to the server.
 */
public interface IDataModule {
  IApiService getApiService();
}
