// An API Gateway REST API that proxies to a Lambda function, every method authorized by a Cognito user pool.
import * as apigateway from '@aws-cdk/aws-apigateway';
import * as cognito from '@aws-cdk/aws-cognito';
import * as lambda from '@aws-cdk/aws-lambda';
import * as cdk from '@aws-cdk/core';
import { buildLambdaFunction } from '@aws-solutions-konstruk/core';

/**
 * Configuration properties which must be sent in before creating a new cognito-to-api-gateway-to-lambda pattern instance.
 */
export interface CognitoToApiGatewayToLambdaProps {
  /** Setting to deploy a new Lambda function behind the API Gateway. Use False to use an existing Lambda function. */
  readonly deployLambda: boolean;
  /** User provide props to override the default props for the API Gateway. */
  readonly apiGatewayProps?: any;
  /** Optional user provided props to override the default props for the Cognito User Pool Client. */
  readonly cognitoUserPoolClientProps?: cognito.UserPoolClientProps;
  /** User provide props to override the default props for the Cognito User Pool. */
  readonly cognitoUserPoolProps?: cognito.UserPoolProps;
  /** Optional - instance of Lambda function object within your CDK app instead of having the construct create one. */
  readonly existingLambdaObj?: lambda.Function;
  /** User provided props to override the default props if deploying a new Lambda. */
  readonly lambdaFunctionProps?: lambda.FunctionProps;
}

export class CognitoToApiGatewayToLambda extends cdk.Construct {
  private readonly fn: lambda.Function;
  private readonly api: apigateway.RestApi;
  private readonly pool: cognito.UserPool;
  private readonly poolClient: cognito.UserPoolClient;

  constructor(scope: cdk.Construct, id: string, props: CognitoToApiGatewayToLambdaProps) {
    super(scope, id);
    this.fn = buildLambdaFunction(this, props);
    this.pool = new cognito.UserPool(this, 'CognitoUserPool', props.cognitoUserPoolProps);
    // The client always belongs to this pattern's pool.
    this.poolClient = new cognito.UserPoolClient(this, 'CognitoUserPoolClient', {
      ...props.cognitoUserPoolClientProps,
      userPool: this.pool,
    });
    const authorizer = new apigateway.CognitoUserPoolsAuthorizer(this, 'CognitoAuthorizer', {
      cognitoUserPools: [this.pool],
    });
    this.api = new apigateway.LambdaRestApi(this, 'LambdaRestApi', {
      ...props.apiGatewayProps,
      // The API always proxies to this pattern's function, and every method (the proxy's ANY
      // methods included) takes the Cognito authorizer on top of the user's method options.
      handler: this.fn,
      defaultMethodOptions: {
        ...props.apiGatewayProps?.defaultMethodOptions,
        authorizationType: apigateway.AuthorizationType.COGNITO,
        authorizer,
      },
    });
  }

  /** Returns the Lambda Function. */
  public lambdaFunction(): lambda.Function {
    return this.fn;
  }

  /** Returns the REST API. */
  public restApi(): apigateway.RestApi {
    return this.api;
  }

  /** Returns the Cognito User Pool. */
  public userPool(): cognito.UserPool {
    return this.pool;
  }

  /** Returns the Cognito User Pool Client. */
  public userPoolClient(): cognito.UserPoolClient {
    return this.poolClient;
  }
}
